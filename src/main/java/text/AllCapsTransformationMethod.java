package text;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.annotation.RestrictTo;

import java.util.Locale;

/**
 * {@link TransformationMethod} that capitalizes all the input characters.
 * Take care that the capitalization is based on the current locale.
 *
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class AllCapsTransformationMethod
        implements TransformationMethod {

    private Locale mLocale;

    public AllCapsTransformationMethod(final Context context) {
        mLocale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(final CharSequence source, final View view) {
        if (source != null) {
            // The locale is read once in the constructor, so a later locale change is not applied.
            // Upper-casing depends on the locale (Turkish maps "i" to dotted "İ"). Returning a
            // String drops any spans in the source.
            return source.toString().toUpperCase(mLocale);
        }
        return null;
    }

    @Override
    public void onFocusChanged(final View view, final CharSequence sourceText,
                               final boolean focused, final int direction, final Rect previouslyFocusedRect) {
        // do nothing
    }
}
