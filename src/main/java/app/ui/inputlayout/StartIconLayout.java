/*
 * Builds the horizontal strip at the start of a TextInputLayout that holds a checkable start icon
 * followed by a prefix text view. The constructor configures both children from the styled
 * attributes before adding them. The strip is shown only while the icon is visible or a non-hidden
 * prefix exists. Each change in icon visibility re-pads the prefix and re-runs that check, which
 * also calls textInputLayout.p(), and the prefix padding is recomputed on every measure pass as
 * well.
 */
package app.ui.inputlayout;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.TintTypedArray;
import androidx.appcompat.widget.d0_2;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lordevo.barcodescanner.scannerapp.R;

import resourcesupport.ResourceSupport;
import textsupport.TextAppearanceHelper;
import tintsupport.TintModes;
import viewsupport.MarginSupport;
import viewsupport.ViewSupport;

@SuppressLint("ViewConstructor")
public final class StartIconLayout extends LinearLayout {
    public final d0_2 prefixTextView;
    public final TextInputLayout textInputLayout;

    public final CheckableImageButton startIconView;

    public ColorStateList startIconTintList;
    public PorterDuff.Mode startIconTintMode;

    public CharSequence prefixText;

    public boolean prefixHidden;

    public View.OnLongClickListener startIconLongClickListener;

    public StartIconLayout(TextInputLayout textInputLayout, TintTypedArray attributes) {
        super(textInputLayout.getContext());

        this.textInputLayout = textInputLayout;

        // The strip starts hidden, and updateVisibility near the end of the constructor sets its
        // real state once the icon and prefix are configured.
        setVisibility(GONE);

        setOrientation(LinearLayout.HORIZONTAL);
        setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

        startIconView = (CheckableImageButton) LayoutInflater.from(getContext())
                .inflate(R.layout.design_text_input_start_icon, this, false);
        SearchEngineSelectListener.setRippleBackgroundIfNeeded(startIconView);

        prefixTextView = new d0_2(getContext(), null);

        if (ResourceSupport.isFontScaleLarge(getContext())) {
            MarginSupport.setMarginEnd((ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }

        // Both listeners are cleared before any attributes are read. The click setter runs first,
        // so it receives the stored long-click listener while that is still null.
        setStartIconOnClickListener(null);
        setStartIconOnLongClickListener(null);

        // The tint list and mode are read before the drawable so that setStartIconDrawable can
        // apply them when index 61 is present.
        if (attributes.hasValue(62)) {
            startIconTintList = ResourceSupport.getColorStateList(getContext(), attributes, 62);
        }
        if (attributes.hasValue(63)) {
            startIconTintMode = TintModes.parseTintMode(attributes.j(63, -1), null);
        }
        // The content description and the checkable flag are applied only when index 61 is
        // present, and checkable defaults to true.
        if (attributes.hasValue(61)) {
            setStartIconDrawable(attributes.g(61));
            if (attributes.hasValue(60)) {
                setStartIconContentDescription(attributes.o(60));
            }
            startIconView.setCheckable(attributes.getBoolean(59, true));
        }

        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewSupport.AccessibilityHelper.setLiveRegion(prefixTextView, 1);
        TextAppearanceHelper.setTextAppearance(prefixTextView, attributes.m(55, 0));
        if (attributes.hasValue(56)) {
            prefixTextView.setTextColor(attributes.getColorStateList(56));
        }
        CharSequence prefix = attributes.o(54);
        // An empty prefix is stored as null, so updateVisibility treats it as absent and hides the
        // prefix view.
        prefixText = TextUtils.isEmpty(prefix) ? null : prefix;
        prefixTextView.setText(prefix);
        updateVisibility();

        addView(startIconView);
        addView(prefixTextView);
    }

    /**
     * A non-null drawable gets the stored tint and makes the icon visible. Null hides the icon and
     * clears its click listener, long-click listener and description.
     */
    public final void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        if (startIconDrawable != null) {
            SearchEngineSelectListener.applyIconTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            SearchEngineSelectListener.refreshIconDrawableState(textInputLayout, startIconView, startIconTintList);
        } else {
            setStartIconVisible(false);
            setStartIconOnClickListener(null);
            setStartIconOnLongClickListener(null);
            setStartIconContentDescription(null);
        }
    }

    public final void setStartIconOnClickListener(View.OnClickListener startIconOnClickListener) {
        // The currently stored long-click listener is handed over together with the new click
        // listener.
        SearchEngineSelectListener.setIconOnClickListener(startIconView, startIconOnClickListener, startIconLongClickListener);

    }

    public final void setStartIconOnLongClickListener(View.OnLongClickListener startIconOnLongClickListener) {
        startIconLongClickListener = startIconOnLongClickListener;
        SearchEngineSelectListener.setIconOnLongClickListener(startIconView, startIconOnLongClickListener);

    }

    public final void setStartIconContentDescription(CharSequence startIconContentDescription) {
        // This compares references, not text, so an equal string held in a different object is
        // still set again.
        if (startIconView.getContentDescription() != startIconContentDescription) {
            startIconView.setContentDescription(startIconContentDescription);
        }
    }

    public final void setStartIconVisible(boolean visible) {
        // It acts only on a real change, so repeated calls with the same value skip the re-padding
        // and the visibility check.
        if ((startIconView.getVisibility() == VISIBLE) != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            updatePrefixTextPadding();
            updateVisibility();
        }
    }

    public final void updatePrefixTextPadding() {
        TextView editText = textInputLayout.v;
        // Padding is skipped while textInputLayout.v is null. onMeasure calls this on every pass,
        // so the padding is applied on a later pass.
        if (editText == null) {
            return;
        }
        // With the icon shown, the prefix gets no start padding; without it, the prefix takes the
        // edit text's start padding. Top and bottom padding follow the edit text's compound
        // padding.
        int startIconPadding = startIconView.getVisibility() == VISIBLE ? 0 : ViewSupport.PaddingHelper.getPaddingStart(editText);
        d0_2 prefix = prefixTextView;
        int compoundPaddingTop = editText.getCompoundPaddingTop();
        int prefixSuffixPadding = getContext().getResources()
                .getDimensionPixelSize(R.dimen.material_input_text_to_prefix_suffix_padding);
        int compoundPaddingBottom = editText.getCompoundPaddingBottom();
        ViewSupport.PaddingHelper.setPaddingRelative(prefix, startIconPadding, compoundPaddingTop, prefixSuffixPadding, compoundPaddingBottom);
    }

    public final void updateVisibility() {
        // For example, a null prefixText with the icon GONE makes the whole strip GONE. A prefix
        // with prefixHidden true hides only the prefix view while a visible icon keeps the strip
        // shown.
        final boolean prefixAvailable = prefixText != null && !prefixHidden;
        final boolean startIconVisible = startIconView.getVisibility() == VISIBLE;
        final boolean visible = startIconVisible || prefixAvailable;
        setVisibility(visible ? VISIBLE : GONE);

        prefixTextView.setVisibility(prefixAvailable ? VISIBLE : GONE);

        textInputLayout.p();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is refreshed after the default measure so that it follows any change in the edit
        // text's padding.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updatePrefixTextPadding();
    }
}
