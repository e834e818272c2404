/*
 * Data binding adapter that starts the spin animator on a view when the bound value is true; false
 * starts nothing and stops nothing.
 */
package nl.lanbetec.toolbox.util;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.view.View;

import androidx.databinding.BindingAdapter;

import nl.lanbetec.toolbox.R;

public class ExtraAttributeSetters {

	@BindingAdapter(value = { "bind:spinAnimation" })
	public static void applySpinAnimation(View view, boolean apply) {
		if (apply) {
			AnimatorSet set = (AnimatorSet)AnimatorInflater.loadAnimator(view.getContext(), R.animator.spin);
			set.setTarget(view);
			set.start();
		}
	}
}
