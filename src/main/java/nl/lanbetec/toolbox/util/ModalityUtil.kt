/*
 * Resolves icons and labels for modality values from three colour variants of one icon table and a
 * separate label table, all filtered by SensingLib.modalitiesAllowed. An empty allowed list means
 * every modality is allowed; otherwise a modality whose value is not in the list falls back to the
 * UNKNOWN entry, or to null for the tinted drawable. getModalityMaskedBitmap builds on
 * getModalityDrawableResource with the gray group and then tints the bitmap, while text lookups
 * also attach a translation from SensingLib.modalityTranslations keyed by modality value. The
 * tables are filled once at object initialisation and only read afterwards.
 */
package nl.lanbetec.toolbox.util

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType
import nl.lanbetec.toolbox.BuildConfig
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.core.SensingLib

object ModalityUtil {

    /**
     * Maps [ModalityType] to drawable resources.
     */
    private val drawablesForModalitiesGray = hashMapOf(
        ModalityType.UNKNOWN to R.drawable.ic_modality_unknown_gray,
        ModalityType.FOOT to R.drawable.ic_modality_foot_gray,
        ModalityType.BIKE to R.drawable.ic_modality_bicycle_gray,
        ModalityType.CAR to R.drawable.ic_modality_car_gray,
        ModalityType.BUS to R.drawable.ic_modality_bus_gray,
        ModalityType.TRAM to R.drawable.ic_modality_tram_gray,
        ModalityType.METRO to R.drawable.ic_modality_metro_gray,
        ModalityType.LIGHTRAIL to R.drawable.ic_modality_lightrail_gray,
        ModalityType.TRAIN to R.drawable.ic_modality_train_gray,
        ModalityType.TAXI to R.drawable.ic_modality_taxi_gray,
        ModalityType.PLANE to R.drawable.ic_modality_flight_gray,
        ModalityType.BOAT to R.drawable.ic_modality_boat_gray,
        ModalityType.MOTOR to R.drawable.ic_modality_motorcycle_gray,
        ModalityType.MOPED to R.drawable.ic_modality_moped_gray,
        ModalityType.ELECTRICBIKE to R.drawable.ic_modality_ebike_gray,
        ModalityType.ELECTRICCAR to R.drawable.ic_modality_car_gray,
        ModalityType.FERRY to R.drawable.ic_modality_boat_gray
    )

    /**
     * Holds the same 17 keys as the gray table, so a modality that resolves in one icon table
     * resolves in all three.
     */
    private val drawablesForModalitiesYellow = hashMapOf(
        ModalityType.UNKNOWN to R.drawable.ic_modality_unknown_yellow,
        ModalityType.FOOT to R.drawable.ic_modality_foot_yellow,
        ModalityType.BIKE to R.drawable.ic_modality_bicycle_yellow,
        ModalityType.CAR to R.drawable.ic_modality_car_yellow,
        ModalityType.BUS to R.drawable.ic_modality_bus_yellow,
        ModalityType.TRAM to R.drawable.ic_modality_tram_yellow,
        ModalityType.METRO to R.drawable.ic_modality_metro_yellow,
        ModalityType.LIGHTRAIL to R.drawable.ic_modality_lightrail_yellow,
        ModalityType.TRAIN to R.drawable.ic_modality_train_yellow,
        ModalityType.TAXI to R.drawable.ic_modality_taxi_yellow,
        ModalityType.PLANE to R.drawable.ic_modality_flight_yellow,
        ModalityType.BOAT to R.drawable.ic_modality_boat_yellow,
        ModalityType.MOTOR to R.drawable.ic_modality_motorcycle_yellow,
        ModalityType.MOPED to R.drawable.ic_modality_moped_yellow,
        ModalityType.ELECTRICBIKE to R.drawable.ic_modality_ebike_yellow,
        ModalityType.ELECTRICCAR to R.drawable.ic_modality_car_yellow,
        ModalityType.FERRY to R.drawable.ic_modality_boat_gray
    )

    /**
     * Same key set as the gray and yellow tables; modalities present only in the text table, such
     * as HORSE or WHEELCHAIR, have no icon here and resolve to UNKNOWN in
     * getModalityDrawableResource.
     */
    private val drawablesForModalitiesPurple = hashMapOf(
        ModalityType.UNKNOWN to R.drawable.ic_modality_unknown_purple,
        ModalityType.FOOT to R.drawable.ic_modality_foot_purple,
        ModalityType.BIKE to R.drawable.ic_modality_bicycle_purple,
        ModalityType.CAR to R.drawable.ic_modality_car_purple,
        ModalityType.BUS to R.drawable.ic_modality_bus_purple,
        ModalityType.TRAM to R.drawable.ic_modality_tram_purple,
        ModalityType.METRO to R.drawable.ic_modality_metro_purple,
        ModalityType.LIGHTRAIL to R.drawable.ic_modality_lightrail_purple,
        ModalityType.TRAIN to R.drawable.ic_modality_train_purple,
        ModalityType.TAXI to R.drawable.ic_modality_taxi_purple,
        ModalityType.PLANE to R.drawable.ic_modality_flight_purple,
        ModalityType.BOAT to R.drawable.ic_modality_boat_purple,
        ModalityType.MOTOR to R.drawable.ic_modality_motorcycle_purple,
        ModalityType.MOPED to R.drawable.ic_modality_moped_purple,
        ModalityType.ELECTRICBIKE to R.drawable.ic_modality_ebike_purple,
        ModalityType.ELECTRICCAR to R.drawable.ic_modality_car_purple,
        ModalityType.FERRY to R.drawable.ic_modality_boat_gray
    )


    /**
     * Maps [ModalityType] to text resources.
     */
    private val textsForModalities = hashMapOf(
        ModalityType.UNKNOWN to R.string.modality_unknown,
        ModalityType.FOOT to R.string.modality_foot,
        ModalityType.BIKE to R.string.modality_bike,
        ModalityType.CAR to R.string.modality_car,
        ModalityType.BUS to R.string.modality_bus,
        ModalityType.TRAM to R.string.modality_tram,
        ModalityType.METRO to R.string.modality_metro,
        ModalityType.LIGHTRAIL to R.string.modality_lightrail,
        ModalityType.FERRY to R.string.modality_ferry,
        ModalityType.TRAIN to R.string.modality_train,
        ModalityType.TAXI to R.string.modality_taxi,
        ModalityType.PLANE to R.string.modality_plane,
        ModalityType.BOAT to R.string.modality_boat,
        ModalityType.MOTOR to R.string.modality_motor,
        ModalityType.MOPED to R.string.modality_moped,
        ModalityType.ICE_SKATES to R.string.modality_ice_skates,
        ModalityType.INLINE_SKATES to R.string.modality_inline_skates,
        ModalityType.ANIMAL to R.string.modality_animal,
        ModalityType.WHEELCHAIR to R.string.modality_wheelchair,
        ModalityType.ELECTRICBIKE to R.string.modality_electricbike,
        ModalityType.ELECTRICCAR to R.string.modality_electriccar,
        ModalityType.FUELPOWERED to R.string.modality_fuelpowered,
        ModalityType.ELECTRICPOWERED to R.string.modality_electricpowered,
        ModalityType.HUMANPOWERED to R.string.modality_humanpowered,
        ModalityType.ANIMALPOWERED to R.string.modality_animalpowered,
        ModalityType.PUBLICTRANSPORT to R.string.modality_publictransport,
        ModalityType.PRIVATETRANSPORT to R.string.modality_privatetransport,
        ModalityType.OTHER to R.string.modality_other,
        ModalityType.HORSE to R.string.modality_horse,
        ModalityType.CARRIAGE to R.string.modality_carriage,
        ModalityType.ELECTRICSCOOTER to R.string.modality_electricscooter
    )

    /**
     * Create a bitmap for the given [ModalityType] using the given colour.
     *
     * @param colorId [Int] color to apply to the bitmap.
     * @param modality [ModalityType] to create the bitmap for.
     *
     * @return [IdOrResource] containing the modality bitmap.
     */
    fun getModalityMaskedBitmap(ctx: Context?, colorId: Int, modality: ModalityType): IdOrResource {
        // Without a context or a drawable only the resource id is returned
        val drawableResId = getModalityDrawableResource(ModalityIconType.CL_GROUP_GRAY, modality)
        // A zero id is treated as no drawable, and with no context nothing can be loaded, so only
        // the id goes back with a null bitmap.
        if (ctx == null || drawableResId == 0) {
            return IdOrResource(drawableResId, null)
        }
        // The icon always comes from the gray group whatever colorId is, and the disallowed and
        // missing-modality fallbacks to UNKNOWN also apply here.
        val modalityIcon = ContextCompat.getDrawable(ctx, drawableResId)
        // Precondition: the gray icon resources must load as BitmapDrawable; any other drawable
        // type fails this cast with ClassCastException, and a null result fails it too.
        val bitmap = (modalityIcon as BitmapDrawable).bitmap
        val coloredBitmap = bitmap.maskWithColor(colorId)
        return IdOrResource(drawableResId, coloredBitmap)
    }

    /**
     * Unlike getModalityDrawableResource, this returns null for a disallowed modality or one
     * without a gray icon (for example HORSE) instead of falling back to the UNKNOWN icon.
     */
    fun getModalityDrawableWithColor(
        context: Context,
        modality: ModalityType,
        colorId: Int
    ): Drawable? {
        // colorId must be a colour resource id; it is resolved before the allowed check, so an
        // invalid id throws even when the result would have been null.
        val color = ResourcesCompat.getColor(context.resources, colorId, null)

        // Allowed when the allowed list is empty or contains the modality's value; anything else
        // yields null.
        if (!(SensingLib.modalitiesAllowed.size == 0 || SensingLib.modalitiesAllowed.contains(modality.value))) {
            return null
        }

        val drawableResourceId = drawablesForModalitiesGray[modality] ?: return null
        val drawableToMask = ResourcesCompat.getDrawable(context.resources, drawableResourceId, null)
        // SRC_IN keeps the icon's shape from its alpha and paints every visible pixel in the
        // resolved colour.
        drawableToMask?.setColorFilter(color, PorterDuff.Mode.SRC_IN)

        return drawableToMask
    }

    /**
     * Retrieves the [Int] resource id of the [Drawable] that represents the provided [ModalityType].
     *
     * @param modality The [ModalityType] to retrieve the [Drawable] for.
     * @param colorGroup The [ModalityIconType] to select the color of the icon.
     * @return The [Int] drawable resource that represents the provided [ModalityType].
     */
    fun getModalityDrawableResource(colorGroup: ModalityIconType, modality: ModalityType): Int {
        // Any group other than purple or yellow, including CL_GROUP_GRAY, uses the gray table.
        val drawableResourceMap = when (colorGroup) {
            ModalityIconType.CL_GROUP_PURPLE -> drawablesForModalitiesPurple
            ModalityIconType.CL_GROUP_YELLOW -> drawablesForModalitiesYellow
            else -> drawablesForModalitiesGray
        }
        // Since && binds tighter than ||, this reads (list non-empty and value not in it) or
        // modality not in the table. Example: allowed list holds only FOOT's value and BIKE is
        // asked, so UNKNOWN's icon is returned; with an empty list, HORSE has no table entry and
        // also gets UNKNOWN.
        return if (SensingLib.modalitiesAllowed.size != 0 && !SensingLib.modalitiesAllowed.contains(modality.value) || !drawableResourceMap.containsKey(
                modality
            )
        ) {
            // The !! cannot fail because every icon table has an UNKNOWN entry.
            drawableResourceMap[ModalityType.UNKNOWN]!!
        } else {
            drawableResourceMap[modality]!!
        }
    }

    /**
     * Retrieves the [Int] resource id of the [String] that represents the provided [ModalityType].
     *
     * @param modality The [ModalityType] to retrieve the [String] for.
     * @return IdOrResource with [String] value that represents the provided [ModalityType].
     */
    fun getModalityTextResource(modality: ModalityType): IdOrResource {
        // Same allowed rule as the icon lookups; a modality that passes and has a label gets its
        // label id plus its translation, which is null when modalityTranslations has no entry for
        // that value.
        if ((SensingLib.modalitiesAllowed.size == 0 || SensingLib.modalitiesAllowed.contains(modality.value))) {
            if (textsForModalities.containsKey(modality)) {
                val mapValue = textsForModalities[modality]!!
                return IdOrResource(mapValue, SensingLib.modalityTranslations[modality.value])
            }
        }
        // Disallowed or unlabelled modalities get the UNKNOWN label id and a null translation.
        val mapValue = textsForModalities[ModalityType.UNKNOWN]!!
        return IdOrResource(mapValue, null)
    }
}

/**
 * Matches the enum constant's name, not its value as the allowed-list checks do; the !! throws if
 * HIGHLIGHTED_MODALITIES is null.
 */
fun ModalityType.isFeaturedModality(): Boolean =
    BuildConfig.HIGHLIGHTED_MODALITIES!!.contains(name)
