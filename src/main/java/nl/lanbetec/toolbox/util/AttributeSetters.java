/*
 * Static data binding adapters that map custom layout attributes onto views: layout params,
 * toolbar settings, text and images from resource ids or IdOrResource values, compound drawables,
 * RecyclerView decorations, tints and animations. Data binding picks the adapter whose attribute
 * names and parameter types match the binding expression, so several method names are overloaded
 * on int, IdOrResource, Bitmap or Drawable. Across the overloads a resource id of 0 means
 * "nothing": the adapter either clears the view's content or returns without changes. The toolbar
 * adapters only store their values as view tags and do not change the toolbar itself.
 */
package nl.lanbetec.toolbox.util;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import nl.lanbetec.movesmarter.measurement.domain.enumeration.ModalityType;
import nl.lanbetec.toolbox.R;
import nl.lanbetec.toolbox.core.SensingLib;
import nl.lanbetec.toolbox.util.gfx.AlternatingBackgroundItemDecoration;
import nl.lanbetec.toolbox.util.gfx.BackgroundBitmapDrawable;
import nl.lanbetec.toolbox.util.gfx.MarginDividerItemDecoration;
import nl.lanbetec.toolbox.util.gfx.SimpleDividerItemDecoration;

public class AttributeSetters {

	@BindingAdapter(value = { "bind:toggleWidthMatchParent" })
	public static void setToggleWidthMatchParent(TextView view, boolean toggleWidthMatchParent) {
		// width setter (param), need to change layoutparams
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = toggleWidthMatchParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
		// Writing the changed params back through setLayoutParams is what makes the view request a
		// new layout.
		view.setLayoutParams(params);
	}

	@BindingAdapter(value = { "bind:layoutHeight" })
	public static void setLayoutHeight(View view, float height) {
		// height setter (param), need to change layoutparams
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// The float is truncated to whole pixels with no dp conversion, e.g. 48.7 becomes 48; -1
		// and -2 equal MATCH_PARENT and WRAP_CONTENT.
		params.height = (int)height;
		view.setLayoutParams(params);
	}

	@BindingAdapter(value = { "bind:layoutWeight" })
	public static void setLayoutWeight(View view, float weight) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		// The view's params are replaced by new LinearLayout params that carry only width, height
		// and weight, so margins and gravity from the old params are not kept.
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(params.width, params.height, weight);
		view.setLayoutParams(linearLayoutParams);
	}

	@BindingAdapter(value = { "bind:layoutGravity" })
	public static void setLayoutGravity(View view, int gravity) {
		// Only LinearLayout and FrameLayout params are handled; for any other params type the call
		// does nothing.
		if(view.getLayoutParams() instanceof LinearLayout.LayoutParams){
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
			params.gravity = gravity;
			view.setLayoutParams(params);
		} else if(view.getLayoutParams() instanceof FrameLayout.LayoutParams) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
			params.gravity = gravity;
			view.setLayoutParams(params);
		}
	}

	@BindingAdapter({ "bind:logo" })
	public static void setLogo(Toolbar view, Drawable logo) {
		view.setLogo(logo);
	}

	@BindingAdapter({ "bind:displayTitle" })
	public static void setDisplayTitle(Toolbar view, boolean displayTitle) {
		view.setTag(R.id.attr_display_title, displayTitle);
	}

	@BindingAdapter({ "bind:displayNav" })
	public static void setDisplayNav(Toolbar view, int displayNavId) {
		// attr_show_nav_none acts as "no value", so the tag is written only for other ids and an
		// earlier tag stays as it was.
		if (displayNavId != R.id.attr_show_nav_none)
			view.setTag(R.id.attr_show_nav, displayNavId);
	}

	@BindingAdapter({ "bind:displayNavIcon" })
	public static void setDisplayNav(Toolbar view, Drawable icon) {
		// This overload is picked when the binding value is a Drawable; it stores the icon under
		// its own tag key.
		view.setTag(R.id.attr_nav_icon, icon);
	}

	@BindingAdapter({ "bind:titleMarginStart" })
	public static void setTitleMarginStart(Toolbar view, float titleMarginStartDp) {
		// The value is treated as dp. For example, 16 at density 2.0
		// becomes 32 px.
		float pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, titleMarginStartDp, view.getContext().getResources().getDisplayMetrics());
		view.setTitleMarginStart((int)pixel);
	}

	@BindingAdapter({ "bind:show" })
	public static void setShow(View view, boolean show) {
		// GONE rather than INVISIBLE, so a hidden view takes no layout space.
		view.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	@BindingAdapter({ "bind:checked" })
	public static void setChecked(Switch view, boolean checked) {
		view.setChecked(checked);
	}

	@BindingAdapter({ "bind:font" })
	public static void setFont(TextView view, String fontName){
		// The name is taken relative to the assets fonts folder, e.g. "a.ttf" loads "fonts/a.ttf";
		// a new Typeface is created on every binding.
		Typeface font = Typeface.createFromAsset(view.getContext().getAssets(), "fonts/" + fontName);
		view.setTypeface(font);
	}

	@BindingAdapter({ "bind:fillBackground" })
	public static void setFillBackground(View view, Drawable background) {
		// The cast requires the bound drawable to be a BitmapDrawable; only its bitmap is reused
		// inside the BackgroundBitmapDrawable.
		Drawable bitmapDrawable = new BackgroundBitmapDrawable(view.getResources(), ((BitmapDrawable)background).getBitmap());

		view.setBackground(bitmapDrawable);
	}

	@BindingAdapter({ "bind:errorStyle" })
	public static void setErrorStyle(EditText view, boolean errorStyle) {
		int[] attrs = {android.R.attr.background, android.R.attr.textColor, android.R.attr.textColorHint};
		int styleId = (errorStyle) ? R.style.AppTheme_Widget_EditText_Error : R.style.AppTheme_Widget_EditText;

		// Values come back in the order of attrs, so index 0 is the chosen style's background.
		TypedArray a = view.getContext().obtainStyledAttributes(styleId, attrs);

		view.setBackground(a.getDrawable(0));

		// The TypedArray must be recycled once it has been read and must not be used afterwards.
		a.recycle();
	}

	@BindingAdapter({ "bind:fillScreen" })
	public static void setFillScreen(View view, boolean fillScreen) {
		if (fillScreen)
		{
			// Framework dimensions are looked up by name; a name that does not resolve gives id 0
			// and counts as 0 px. Example: 2000 px screen height, 48 px status bar and 112 px
			// action bar give a minimum height of 1840 px.
			int resourceId = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
			int statusHeight = (resourceId > 0) ? view.getResources().getDimensionPixelSize(resourceId) : 0;
			resourceId = view.getResources().getIdentifier("action_bar_default_height", "dimen", "android");
			int actionHeight = (resourceId > 0) ? view.getResources().getDimensionPixelSize(resourceId) : 0;
			view.setMinimumHeight(view.getResources().getDisplayMetrics().heightPixels - statusHeight - actionHeight);
		}
	}

	@BindingAdapter({ "bind:textResource" })
	public static void setTextResource(TextView view, int strResource) {
		// 0 is not a valid string resource, so the text is cleared instead of being passed to
		// setText(int).
		if (strResource == 0)
			view.setText("");
		else
			view.setText(strResource);
	}

	@BindingAdapter({ "bind:textResourceUcFirst", "bind:forceCap" })
	public static void setTextResourceUcFirst(TextView view, int strResource, boolean forceCap) {
		setTextResource(view, strResource);

		if (forceCap) {
			CharSequence txts = view.getText();
			// Only the first character is uppercased, e.g. "hello world" becomes "Hello world";
			// empty text is left alone. Concatenation produces a plain String, so any spans in the
			// text are lost.
			view.setText((txts.length() > 0) ? String.valueOf(txts.charAt(0)).toUpperCase() + txts.subSequence(1, txts.length()) : txts);
		}
	}

	@BindingAdapter({ "bind:textResource" })
	public static void setTextResource(TextView view, IdOrResource strResource) {
		// Order of checks: null or id 0 clears the text, a String resource is used as literal
		// text, and otherwise the id is loaded as a string resource.
		if (strResource == null || strResource.getId() == 0)
			view.setText("");
		else if (strResource.getResource() instanceof String)
			view.setText((String)strResource.getResource());
		else
			view.setText(strResource.getId());
	}

	@BindingAdapter({ "bind:textResourceUcFirst", "bind:forceCap" })
	public static void setTextResourceUcFirst(TextView view, IdOrResource strResource, boolean forceCap) {
		setTextResource(view, strResource);

		if (forceCap) {
			CharSequence txts = view.getText();
			// Same first-character capitalisation as the int overload, applied to whatever text
			// the IdOrResource produced.
			view.setText((txts.length() > 0) ? String.valueOf(txts.charAt(0)).toUpperCase() + txts.subSequence(1, txts.length()) : txts);
		}
	}

	@BindingAdapter({ "bind:textResource", "bind:asHtml" })
	public static void setTextResourceAsHtml(TextView view, String resource, boolean asHtml) {
		// A null resource stays null instead of being passed to Html.fromHtml.
		if (asHtml)
			view.setText((resource != null) ? Html.fromHtml(resource) : null);
		else
			view.setText(resource);
	}

	@BindingAdapter({ "bind:textResource", "bind:asCustomHtml" })
	public static void setTextResourceAsCustomHtml(TextView view, String resource, boolean asHtml) {
		if (asHtml)
		{
			ToolboxHtmlTagHandler customTagHandler = new ToolboxHtmlTagHandler(view.getContext());
			// A new tag handler bound to the view's context is created for every binding and
			// handed to the custom HTML parsing.
			view.setText(HtmlParser.buildSpannedText(resource, customTagHandler));
		}
		else
			view.setText(resource);
	}

	@BindingAdapter({ "bind:imageResource" })
	public static void setImageResource(ImageView view, int resource) {
		// Id 0 clears the image instead of loading resource 0.
		if (resource == 0)
			view.setImageDrawable(null);
		else
			view.setImageResource(resource);
	}

	@BindingAdapter({ "bind:imageResource" })
	public static void setImageResource(ImageView view, Bitmap bitmap) {
		view.setImageBitmap(bitmap);
	}

	@BindingAdapter({ "bind:imageResource" })
	public static void setImageResource(ImageView view, IdOrResource resource) {
		// Order of checks: null or id 0 clears, then a Bitmap resource, then a Drawable resource,
		// and last the id is loaded as a drawable resource.
		if (resource == null || resource.getId() == 0)
			view.setImageDrawable(null);
		else if (resource.getResource() instanceof Bitmap)
			view.setImageBitmap((Bitmap) resource.getResource());
		else if (resource.getResource() instanceof Drawable)
			view.setImageDrawable((Drawable) resource.getResource());
		else
			view.setImageResource(resource.getId());
	}

	@BindingAdapter({ "bind:drawableTopResource" })
	public static void setDrawableTopResource(TextView view, int resource) {
		// Id 0 returns early and leaves the current drawables in place, unlike the IdOrResource
		// overload, which clears the top drawable.
		if (resource == 0)
			return;

		// The array holds left, top, right and bottom; only index 1 is replaced, and the
		// intrinsic-bounds setter sizes the new drawable from its own dimensions.
		Drawable[] drawables = view.getCompoundDrawables();
		drawables[1] = ContextCompat.getDrawable(view.getContext(), resource);
		view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
	}

	@BindingAdapter({ "bind:drawableTopResource" })
	public static void setDrawableTopResource(TextView view, IdOrResource resource) {
		Drawable[] drawables = view.getCompoundDrawables();
		// Same order of checks as the image overload, except that a Bitmap is wrapped in a
		// BitmapDrawable using the view's resources.
		if (resource == null || resource.getId() == 0)
			drawables[1] = null;
		else if (resource.getResource() instanceof Bitmap)
			drawables[1] = new BitmapDrawable(view.getContext().getResources(), (Bitmap)resource.getResource());
		else if (resource.getResource() instanceof Drawable)
			drawables[1] = (Drawable)resource.getResource();
		else
			drawables[1] = ContextCompat.getDrawable(view.getContext(), resource.getId());
		view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
	}

	@BindingAdapter({ "bind:drawableLeftResource" })
	public static void setDrawableLeftResource(TextView view, int resource) {
		if (resource == 0)
			return;

		// Passing zeros for the other three positions removes any top, right and bottom drawables,
		// so after the re-read only index 0 holds a drawable.
		view.setCompoundDrawablesWithIntrinsicBounds(resource, 0, 0, 0);

		Drawable[] drawables = view.getCompoundDrawables();

		// The left drawable is then loaded again through ContextCompat and applied together with
		// the now empty other positions.
		drawables[0] = ContextCompat.getDrawable(view.getContext(), resource);

		view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
	}

	@BindingAdapter({ "bind:divider" })
	public static void setDivider(RecyclerView view, Drawable divider) {
		// addItemDecoration appends to the list of decorations, so every call of this adapter adds
		// one more decoration.
		view.addItemDecoration(new SimpleDividerItemDecoration(divider));
	}

	@BindingAdapter({ "bind:marginDivider" })
	public static void setMarginDivider(RecyclerView view, int dimension) {
		view.addItemDecoration(new MarginDividerItemDecoration(dimension));
	}

	@BindingAdapter({ "bind:alternatingBackground", "bind:mountOffset" })
	public static void setAlternatingColors(RecyclerView view, int color1, int color2) {
		view.addItemDecoration(new AlternatingBackgroundItemDecoration(color1, color2));
	}

	@BindingAdapter({ "bind:quickTag" })
	public static void setQuickTag(View view, Object tag) {
		view.setTag(R.id.attr_quick_tag, tag);
	}

	@BindingAdapter({ "bind:activateLinks" })
	public static void setActivateLinks(TextView view, boolean activate) {
		// False does nothing; a movement method that is already set is not removed.
		if (activate)
			view.setMovementMethod(LinkMovementMethod.getInstance());
	}

	@BindingAdapter({ "bind:triggerRequestFocus" })
	public static void setTriggerRequestFocus(View view, boolean trigger) {
		// Focus is requested only when the trigger is true and the view does not already have
		// focus.
		if (trigger && !view.hasFocus())
			view.requestFocus();
	}

	@BindingAdapter({"bind:triggerAnimator", "bind:duration", "bind:finalProgress"})
	public static void setProgressAnimation(ProgressBar view, boolean start, int duration, int progress) {
		if (start) {
			// The animation starts only while progress is 0, so a bar that already shows progress
			// is not animated again. The "progress" property runs from 0 to the target value.
			if (view.getProgress() == 0) {
				ObjectAnimator animation = ObjectAnimator.ofInt(view, "progress", new int[]{0, progress});
				animation.setDuration(duration);
				animation.setInterpolator(new AccelerateDecelerateInterpolator());
				animation.start();
			}
		}
		else
			view.clearAnimation();
	}

	@BindingAdapter({"bind:triggerAnimator", "bind:duration", "bind:delay"})
	public static void setPopAnimation(View view, boolean start, int duration, int delay) {
		if (start) {
			if (view.getAnimation() == null) {
				ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(view,
						PropertyValuesHolder.ofFloat("scaleX", 1.2f),
						PropertyValuesHolder.ofFloat("scaleY", 1.2f));
				// Each half takes duration/2 and the single reversed repeat brings the scale back,
				// e.g. 400 ms gives 200 ms up to 1.2 and 200 ms back down; integer division turns
				// 401 into two halves of 200.
				animation.setDuration(duration/2);
				animation.setStartDelay(delay);
				animation.setInterpolator(new AccelerateDecelerateInterpolator());
				animation.setRepeatCount(1);
				animation.setRepeatMode(ObjectAnimator.REVERSE);
				animation.start();
			}
		}
		else
			view.clearAnimation();
	}

	@BindingAdapter({"bind:acAdapter"})
	public static void setAutoCompleteAdapter(AutoCompleteTextView view, AutoCompleteAdapter adapter) {
		view.setAdapter(adapter);
	}

	@BindingAdapter({"bind:regularColor"})
	public static void setProgressRegularColor(ProgressBar view, int color) {
		// The value is a color int, not a color resource id, and is wrapped in a single-color
		// state list.
		view.setProgressTintList(ColorStateList.valueOf(color));
	}

	@BindingAdapter({"bind:indeterminateColor"})
	public static void setProgressIndeterminateColor(ProgressBar view, int color) {
		view.setIndeterminateTintList(ColorStateList.valueOf(color));
	}

	@BindingAdapter({"bind:drawableTint"})
	public static void setDrawableTint(TextView view, int color) {
		Drawable[] drawables = view.getCompoundDrawables();
		for(Drawable drawable : drawables) {
			if(drawable != null) {
				// mutate() comes before the filter so the tint does not reach other views that
				// share the same drawable state.
				drawable.mutate();
				drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
			}
		}
	}

	@BindingAdapter({"bind:viewBackgroundTint"})
	public static void setBackgroundTint(View view, int color) {
		Drawable drawable = view.getBackground();
		if(drawable != null) {
			// Same mutate-then-filter step for the background drawable.
			drawable.mutate();
			drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
		}
	}

	@BindingAdapter({"bind:hintOnlyMultiline"})
	public static void setHintOnlyMultiline(final EditText view, boolean enabled) {
		// Every binding adds a new watcher to the field.
		view.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable editable){
				// The field is single line once it has text and multi-line while empty so the hint
				// can wrap; the cursor is then put back at the end of the text.
				view.setSingleLine((view.getText().toString().length() > 0));
				view.setSelection(view.getText().toString().length());
			}
		});
	}


	@BindingAdapter({"bind:modalityIcon", "bind:tintColor"})
	public static void setModalityIcon(ImageView view, ModalityType modality, Integer tintColor) {
		// A null modality leaves the current image unchanged.
		if (modality == null)
			return;

		Context context = view.getContext();
		// An explicit tint uses the tinted drawable; otherwise a dark grey masked icon is used,
		// shown from its bitmap when it has one or else from its resource id.
		if (tintColor != null) {
			view.setImageDrawable(ModalityUtil.INSTANCE.getModalityDrawableWithColor(context, modality, tintColor));
		} else {
			int darkGrey = ContextCompat.getColor(context, R.color.darkGray);
			IdOrResource icon = ModalityUtil.INSTANCE.getModalityMaskedBitmap(context, darkGrey, modality);
			if (icon.getResource() instanceof Bitmap)
				view.setImageBitmap((Bitmap) icon.getResource());
			else
				view.setImageResource(icon.getId());
		}
	}

	@BindingAdapter({"bind:modalityLabel"})
	public static void setModalityLabel(TextView view, ModalityType modality) {
		if (modality != null) {
			HashMap<Integer, String> translations = SensingLib.INSTANCE.getModalityTranslations();
			// Text is set only when a translation exists for the modality's value; otherwise the
			// view keeps its previous text.
			if (translations.containsKey(modality.getValue()))
				view.setText(translations.get(modality.getValue()));
		}
	}

}
