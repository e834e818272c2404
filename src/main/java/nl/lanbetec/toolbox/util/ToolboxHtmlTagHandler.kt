/*
 * Handles the custom tags font, scale, color and u while HtmlParser turns markup into styled text.
 * An opening tag places a zero-width SPAN_MARK_MARK marker at the current end of the output. The
 * matching closing tag finds the latest remaining marker of the same span class, removes it, and
 * sets an equal span from the marker's position to the current end with SPAN_EXCLUSIVE_EXCLUSIVE.
 * Tags it does not know return false, so they are left to the parser.
 */
package nl.lanbetec.toolbox.util

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.UnderlineSpan
import nl.lanbetec.toolbox.util.gfx.CustomTypefaceSpan
import org.xml.sax.Attributes

class ToolboxHtmlTagHandler(val context: Context): HtmlParser.TagHandler
{
	// Tag names are matched ignoring case, and true tells the parser the tag was handled.
	override fun handleTag(opening: Boolean, tag: String, output: Editable, attributes: Attributes?): Boolean
	{
		return when
		{
			"font".equals(tag, true) ->
			{
				processFont(opening, attributes, output)
				true
			}
			"scale".equals(tag, true) ->
			{
				processScale(opening, attributes, output)
				true
			}
			"color".equals(tag, true) ->
			{
				processColor(opening, attributes, output)
				true
			}
			"u".equals(tag, true) ->
			{
				processUnderline(opening, output)
				true
			}
			else -> false
		}
	}

	fun processFont(opening: Boolean, attributes: Attributes?, output: Editable)
	{
		val len = output.length
		if (opening)
		{
			// The "face" attribute names a file under the assets "fonts" folder with a .ttf
			// extension.
			val typeFace = Typeface.createFromAsset(context.assets, "fonts/${HtmlParser.getValue(attributes, "face")}.ttf")
			output.setSpan(CustomTypefaceSpan("", typeFace), len, len, Spannable.SPAN_MARK_MARK)
		}
		else
		{
			val span      = findLast(output, CustomTypefaceSpan::class.java)
			val where     = output.getSpanStart(span)
			val spanFont  = span?.newType
			output.removeSpan(span)
			// If the tag enclosed no text, the marker is dropped and no span is added.
			if (where != len)
				output.setSpan(CustomTypefaceSpan("", spanFont), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		}
	}

	fun processColor(opening: Boolean, attributes: Attributes?, output: Editable)
	{
		val len = output.length
		if (opening)
		{
			val colorHex = HtmlParser.getValue(attributes, "code")
			// Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
			// IllegalArgumentException on anything it cannot parse.
			val color    = Color.parseColor(colorHex)
			output.setSpan(ForegroundColorSpan(color), len, len, Spannable.SPAN_MARK_MARK)
		}
		else
		{
			val span   = findLast(output, ForegroundColorSpan::class.java)
			val where  = output.getSpanStart(span)
			val color  = span!!.foregroundColor
			output.removeSpan(span)
			if (where != len) output.setSpan(ForegroundColorSpan(color), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		}
	}

	fun processScale(opening: Boolean, attributes: Attributes?, output: Editable)
	{
		val len = output.length
		if (opening)
		{
			// A missing factor gives 1f, which leaves the size unchanged; a factor of "1.5" gives
			// text at 150% of the size.
			val factor = HtmlParser.getValue(attributes, "factor")?.toFloat() ?: 1f
			output.setSpan(RelativeSizeSpan(factor), len, len, Spannable.SPAN_MARK_MARK)
		}
		else
		{
			val span      = findLast(output,RelativeSizeSpan::class.java)
			val where     = output.getSpanStart(span)
			val oldFactor = span?.sizeChange ?: 1.0f
			output.removeSpan(span)
			if (where != len)
				output.setSpan(RelativeSizeSpan(oldFactor), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		}
	}

	fun processUnderline(opening: Boolean, output: Editable)
	{
		val len = output.length
		if (opening)
		{
			output.setSpan(UnderlineSpan(), len, len, Spannable.SPAN_MARK_MARK)
		}
		else
		{
			val span  = findLast(output, UnderlineSpan::class.java)
			val where = output.getSpanStart(span)
			output.removeSpan(span)
			if (where != len)
				output.setSpan(UnderlineSpan(), where, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		}
	}

	private fun <T> findLast(text: Editable, kind: Class<T>): T?
	{
		// Walks the spans in reverse and returns the first one still flagged SPAN_MARK_MARK.
		// Closed spans carry exclusive flags, so they are skipped.
		for (span in text.getSpans(0, text.length, kind).reversed())
			if (text.getSpanFlags(span) == Spannable.SPAN_MARK_MARK)
				return span
		return null
	}
}
