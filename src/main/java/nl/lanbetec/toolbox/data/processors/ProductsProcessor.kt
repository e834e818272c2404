/*
 * Parses a JSON array of shop products into ProductModels and emits the list once, cheapest first,
 * through an Observable. Text fields default to empty strings when absent. shipping_info arrives
 * as HTML and is stored as plain text, and the image path may be null.
 */
package nl.lanbetec.toolbox.data.processors

import android.text.Html
import com.fasterxml.jackson.databind.ObjectMapper
import nl.lanbetec.toolbox.data.ProductModel
import nl.lanbetec.toolbox.util.HttpResponseProcessor
import rx.Observable
import rx.lang.kotlin.observable

class ProductsProcessor : HttpResponseProcessor<List<ProductModel>>() {

    override fun process(jsonString: String) : Observable<List<ProductModel>> {
        return observable { subscriber ->
            try {
                val json = ObjectMapper().readTree(jsonString)

                val models = ArrayList<ProductModel>(10)

                json.forEach {
                    val id = it.path("id").asInt()
                    val name = it.path("name").asText()
                    val points = it.path("points").asInt()

                    val intro = it.path("intro").asText()
                    val description = it.path("description").asText()
                    val shippingMethod = it.path("shipping_method").asText()
                    // Html.fromHtml strips tags and decodes entities, so the model holds display
                    // text rather than markup.
                    val shippingInfo = Html.fromHtml(it.path("shipping_info").asText()).toString()

                    // get() returns null for a missing media field or an absent first element, so
                    // imagePath becomes null instead of throwing.
                    val imagePath = it["media"]?.get(0)?.get("path")?.asText() // could be null

                    val thisProduct = ProductModel(id, name, points, intro, description, shippingMethod, shippingInfo, imagePath)
                    models.add(thisProduct)
                }

                // Products are sorted ascending by points, and a missing points value reads as 0
                // and sorts first.
                val sortedModels = models.sortedBy { it.points }

                // send response if there was no error
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(sortedModels)
                    subscriber.onCompleted()
                }
            }
            catch(ex: Exception) {
                if(!subscriber.isUnsubscribed()) subscriber.onError(ex)
            }
        }
    }
}
