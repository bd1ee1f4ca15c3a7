/*
 * Stand-in for the gradient text view library, which no registry here serves: a TextView that
 * paints its text with a two-colour gradient from left to right.
 */
package com.veeyaar.supergradienttextview;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

public class GradientTextView extends TextView {
    public int startColor = 0xFFE91E63;
    public int endColor = 0xFF673AB7;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        getPaint().setShader(new LinearGradient(0, 0, getWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP));
    }
}
