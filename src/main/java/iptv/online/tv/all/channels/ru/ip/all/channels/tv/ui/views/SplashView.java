/*
 * Draws an animated splash: a 500 by 300 outlined box whose sides grow from its bottom edge and
 * left side, plus a centred "IPTV" title that grows from zero size. Three animators start as soon
 * as the view is constructed. Each one writes a single field and calls invalidate, so onDraw
 * repaints from whatever values the fields hold at that moment. The box closes after 2000 ms, when
 * yPos equals boxHeight and xPos equals boxWidth; the text reaches size 120 after 1500 ms.
 */
package iptv.online.tv.all.channels.ru.ip.all.channels.tv.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import iptv.online.tv.all.channels.ru.ip.all.channels.tv.R;

public class SplashView extends View {
    private Paint grayPaint = new Paint();

    /**
     * Current height of the two vertical sides, from 0 to 300; xPos below is the current length of
     * the horizontal sides, from 0 to 500.
     */
    int yPos = 0;
    int xPos = 0;
    Paint textPaint = new Paint();
    float tSize = 0;
    private static final int boxHeight = 300;
    private static final int boxWidth = 500;
    public SplashView(Context context) {
        super(context);
        init(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SplashView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors call this, so the animation starts whether the view is built in code
     * or inflated from a layout.
     */
    private void init(Context context) {
        grayPaint.setColor(context.getColor(R.color.gray));
        grayPaint.setAntiAlias(true);
        grayPaint.setDither(true);
        grayPaint.setStyle(Paint.Style.STROKE);
        grayPaint.setStrokeJoin(Paint.Join.ROUND);
        grayPaint.setStrokeCap(Paint.Cap.ROUND);
        grayPaint.setStrokeWidth(10);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(context.getColor(R.color.gray));
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        // Resources.getFont needs API 26, so older devices keep the default typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            textPaint.setTypeface(context.getResources().getFont(R.font.bold));
        }

        // The end values equal boxHeight and boxWidth, so the growing lines meet exactly at the
        // corners when both animators finish.
        ValueAnimator heightAnimator = ValueAnimator.ofInt(0,300);
        heightAnimator.setDuration(2000);
        heightAnimator.addUpdateListener((b) -> {
            yPos = (int) heightAnimator.getAnimatedValue();
            invalidate();
        });
        heightAnimator.start();

        ValueAnimator widthAnimator = ValueAnimator.ofInt(0,500);
        widthAnimator.setDuration(2000);
        widthAnimator.addUpdateListener((b) -> {
            xPos = (int) widthAnimator.getAnimatedValue();
            invalidate();
        });
        widthAnimator.start();

        ValueAnimator textSizeAnimator = ValueAnimator.ofFloat(0,120);
        textSizeAnimator.setDuration(1500);
        textSizeAnimator.addUpdateListener((b) -> {
            tSize = (float) textSizeAnimator.getAnimatedValue();
            invalidate();
        });
        textSizeAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The box hangs on the pivot, which is the view centre unless it is changed. With a pivot
        // of (540, 960), the left side runs at x = 540 - 250 = 290 from y 960 up to 660 once yPos
        // is 300, and the top edge sits at y 660.
        super.onDraw(canvas);
        // left LINE
        canvas.drawLine(getPivotX()-boxWidth/2, getPivotY(), getPivotX()-boxWidth/2, getPivotY()-yPos, grayPaint);
        // right LINE
        canvas.drawLine(getPivotX()+boxWidth/2, getPivotY(), getPivotX()+boxWidth/2, getPivotY()-yPos, grayPaint);
        // bottom LINE
        canvas.drawLine(getPivotX()-boxWidth/2, getPivotY(), getPivotX()-boxWidth/2+xPos, getPivotY(), grayPaint);
        // top LINE
        canvas.drawLine(getPivotX()-boxWidth/2, getPivotY()-boxHeight, getPivotX()-boxWidth/2+xPos, getPivotY()-boxHeight, grayPaint);

        // These locals shadow the animated fields. The text is centred on the canvas, and
        // subtracting half of ascent plus descent moves the baseline so the glyphs sit centred on
        // that point.
        int xPos = (canvas.getWidth() / 2);
        int yPos = (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2)) ;

        textPaint.setTextSize(tSize);
        // Raising the text by 150, half of boxHeight, puts it in the middle of the box when the
        // pivot is the canvas centre.
        canvas.drawText("IPTV",xPos, yPos - 150 , textPaint);
    }
}
