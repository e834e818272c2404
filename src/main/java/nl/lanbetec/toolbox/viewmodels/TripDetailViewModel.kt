/*
 * Loads one trip by id, adds its segments, and draws it on a Google map once both the trip and the
 * map are present. onLoad and onMapReady can finish in either order; both call setupMap, which
 * waits for the other. A load failure goes to onCommError with RETRY_LOAD, which
 * onRetryCommunication maps back to onLoad.
 */
package nl.lanbetec.toolbox.viewmodels

import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import com.github.kittinunf.result.failure
import com.github.kittinunf.result.success
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

import me.tatarka.bindingcollectionadapter2.ItemBinding

import nl.lanbetec.movesmarter.measurement.domain.SLTrip
import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType
import nl.lanbetec.toolbox.TripDetailActivity
import nl.lanbetec.toolbox.core.SensingLib
import nl.lanbetec.toolbox.data.TripModel
import nl.lanbetec.toolbox.databinding.ActivityTripDetailBinding

import rx.Observable

class TripDetailViewModel(activity: TripDetailActivity)
  : BaseViewModel<TripDetailActivity, ActivityTripDetailBinding>(activity), OnMapReadyCallback {
  companion object {
    val RETRY_LOAD = 14001
  }

  var amWaiting: Boolean by BindData(true)
  var trip: TripModel? by BindData<TripModel?>(null)
  var googleMap: GoogleMap? = null
  var bounds: LatLngBounds? = null

  /**
   * Offers only modality types whose value is in SensingLib.modalitiesAllowed, in enum order;
   * onModalitySelected indexes this list by position.
   */
  val modalities: ObservableList<ModalityType> = ObservableArrayList<ModalityType>().also {
    for (v in ModalityType.values()) {
      if (SensingLib.modalitiesAllowed.contains(v.value)) {
        it.add(v)
      }
    }
  }

  // 13 is the generated data-binding variable id for the item
  val modalityBinding = ItemBinding.of<ModalityType>(13,
      nl.lanbetec.toolbox.R.layout.part_trip_detail_spinner_selected_item)

  fun onLoad() {
    amWaiting = true

    // Without an activity the id falls back to 0, which the filter below still compares against
    // trip ids.
    val tripId = activity?.getTripId() ?: 0L

    // Fetches the trip list, keeps the entry with a matching id, then zips it with the detail
    // request so the model's segments come from the detail reading, cast to SLTrip.
    SensingLib.getTrips(false, singleDate = false)
        .flatMap { Observable.from(it) }
        .filter { it.getId() == tripId }
        .map { TripModel.create(it) }
        .flatMap { tm ->
          Observable.just(tm)
              .zipWith(SensingLib.getTripDetails(tripId),
                  { tm, t -> tm.copy(segments = (t.reading as SLTrip).segments) })
        }
        .asLifecycleRequest()
        .start { result ->
          result.success {
            this@TripDetailViewModel.trip = it
            setupMap()
            amWaiting = false
          }
          result.failure { onCommError(it, RETRY_LOAD) }
        }
  }

  fun onModalitySelected(position: Int) {
    val modality = modalities[position]
    val model = trip

    // Does nothing when no trip is loaded or the chosen modality equals the current one.
    if (model != null && model.modality != modality) {
      SensingLib.getLibrary().setTripProperty(model.id.toString(), "tripModality", modality.value)
      this.trip = model.copy(modality = modality)
      SensingLib.getTrips(refresh = true, singleDate = true).asLifecycleRequest().start { }
    }
  }

  fun getSpeed(): String {
    val model = trip
    if (model != null) {
      val speed = if (model.duration != 0L) {
        // 3.6 times distance per whole second; the millisecond duration is truncated by integer
        // division, so 1,500 ms counts as 1 s.
        3.6 * (model.distance / (model.duration / 1000))
      } else 0.0

      return context.getString(nl.lanbetec.toolbox.R.string.x_speed, speed)
    }

    return ""
  }

  override fun onMapReady(map: GoogleMap) {
    googleMap = map
    setupMap()
  }

  fun setupMap() {
    val trip = trip
    val googleMap = googleMap

    // Runs only when trip and map are both set; clear() removes lines and markers from an earlier
    // call so a reload does not stack them.
    if (trip != null && googleMap != null) {
      googleMap.clear()

      val startLatLng = LatLng(trip.startLocation.latitude, trip.startLocation.longitude)
      val endLatLng = LatLng(trip.endLocation.latitude, trip.endLocation.longitude)

      val boundsBuilder = LatLngBounds.builder()
          .include(startLatLng)
          .include(endLatLng)

      // The line runs start point, every segment location in order, then end point; each point
      // also widens the bounds.
      val options = PolylineOptions()
      options.add(startLatLng)

      trip.segments?.forEach {
        it.locations.forEach {
          val latLng = LatLng(it.latitude, it.longitude)
          boundsBuilder.include(latLng)
          options.add(latLng)
        }
      }

      options.add(endLatLng)

      bounds = boundsBuilder.build()

      val color = activity?.let {
        ContextCompat.getColor(it, nl.lanbetec.toolbox.R.color.purple)
      } ?: 0xFFFF00FF.toInt()

      googleMap.addPolyline(options.width(8f).color(color))

      googleMap.addMarker(MarkerOptions().position(startLatLng))
      googleMap.addMarker(MarkerOptions().position(endLatLng))

      asActivity {
        // Posted to the map fragment's view so the camera move runs after layout.
        it.getMapFragment().view?.post {
          bounds?.let {
            // newLatLngBounds with 60 px padding throws IllegalStateException if the map has no
            // size yet; the fallback centres on the bounds at zoom 12.
            try { this@TripDetailViewModel.googleMap?.moveCamera(CameraUpdateFactory.newLatLngBounds(it, 60)) }
            catch (e: IllegalStateException) { this@TripDetailViewModel.googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(it.center, 12f)) }
          }
        }
      }
    }
  }

  override fun onRetryCommunication(retryCode: Int, params: Bundle?) {
    when (retryCode) {
      RETRY_LOAD -> onLoad()
    }
  }
}
