/*
 * Turns a JSON response of shop categories into a list of ShopCategoryModel, which is emitted once
 * through an Observable. Each element's name is lowercased, and its icon is picked from the
 * category id. The list is sorted by id before it is emitted, and any parse failure is sent
 * through onError instead.
 */
package nl.lanbetec.toolbox.data.processors

import com.fasterxml.jackson.databind.ObjectMapper
import nl.lanbetec.toolbox.R
import nl.lanbetec.toolbox.data.ShopCategoryModel
import nl.lanbetec.toolbox.util.HttpResponseProcessor
import nl.lanbetec.toolbox.util.IdOrResource
import rx.lang.kotlin.observable
import java.util.Locale

class ShopCategoriesProcessor : HttpResponseProcessor<List<ShopCategoryModel>>() {

    private val iconFallback = R.drawable.ic_no_data
    /**
     * Order matters here: position i holds the icon for category id i+1. So id 5 reads index 4
     * (ic_shop_category_5), while id 0 or 14 falls outside the array and getOrElse returns
     * iconFallback.
     */
    private val icons = arrayOf(
            R.drawable.ic_shop_category_1,
            R.drawable.ic_shop_category_2,
            R.drawable.ic_shop_category_3,
            R.drawable.ic_shop_category_4,
            R.drawable.ic_shop_category_5,
            R.drawable.ic_shop_category_6,
            R.drawable.ic_shop_category_7,
            R.drawable.ic_shop_category_8,
            R.drawable.ic_shop_category_9,
            R.drawable.ic_shop_category_10,
            R.drawable.ic_shop_category_11,
            R.drawable.ic_shop_category_12,
            R.drawable.ic_shop_category_13
    )

    override fun process(jsonString: String) = observable<List<ShopCategoryModel>> { subscriber ->
        try {
            val result = mutableListOf<ShopCategoryModel>()

            val json = ObjectMapper().readTree(jsonString)

            for (_category in json) {
                val id = _category.path("id").asInt()
                val name = _category.path("name").asText().lowercase(Locale.getDefault())
                // A missing or empty image field gives an empty string from asText, which is
                // stored as null rather than as an empty path.
                val imageUrl = _category.path("image").asText().let { if (it.isEmpty()) null else it }
                // Category ids 1..13 map to a bundled icon; anything else gets the fallback
                val icon = IdOrResource(icons.getOrElse(_category.path("id").asInt() - 1) { iconFallback }, null)
                val shopCategory = ShopCategoryModel(
                        id = id,
                        label = name,
                        imagePath = imageUrl,
                        icon = icon
                )
                result.add(shopCategory)
            }

            result.sortBy { it.id }

            // The list is built either way, but nothing is emitted once the subscriber has
            // unsubscribed.
            if (!subscriber.isUnsubscribed) {
                subscriber.onNext(result)
                subscriber.onCompleted()
            }
        } catch (ex: Exception) {
            if (!subscriber.isUnsubscribed) subscriber.onError(ex)
        }
    }

}
