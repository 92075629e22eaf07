/*
 * Stand-in for the PatternLockView library, which no registry here serves: a dotCount x dotCount
 * grid of dots that a finger joins into a pattern. Touching down starts a pattern, each dot the
 * finger moves over joins it once, and lifting the finger completes it. The listeners get the
 * view's own list of dots, so clearing that list clears the pattern on screen.
 */
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {

    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final List<Dot> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotCount = 3;

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8);
    }

    public int getDotCount() {
        return dotCount;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        pattern.clear();
        invalidate();
    }

    /** This stand-in draws without animation, so the durations change nothing. */
    public void setDotAnimationDuration(int dotAnimationDuration) {
    }

    public void setPathEndAnimationDuration(int pathEndAnimationDuration) {
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!pattern.isEmpty()) {
                    pattern.clear();
                    for (PatternLockViewListener listener : listeners) listener.onCleared();
                }
                for (PatternLockViewListener listener : listeners) listener.onStarted();
                joinDotAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                joinDotAt(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty()) {
                    for (PatternLockViewListener listener : listeners) listener.onComplete(pattern);
                }
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /** Joins the dot whose cell centre lies within a third of a cell from (x, y), if it is new. */
    private void joinDotAt(float x, float y) {
        float cellWidth = (float) getWidth() / dotCount;
        float cellHeight = (float) getHeight() / dotCount;
        int column = (int) (x / cellWidth);
        int row = (int) (y / cellHeight);
        if (row < 0 || column < 0 || row >= dotCount || column >= dotCount) return;
        float dx = x - (column + 0.5f) * cellWidth;
        float dy = y - (row + 0.5f) * cellHeight;
        float radius = Math.min(cellWidth, cellHeight) / 3;
        if (dx * dx + dy * dy > radius * radius) return;
        for (Dot dot : pattern) {
            if (dot.getRow() == row && dot.getColumn() == column) return;
        }
        pattern.add(new Dot(row, column));
        for (PatternLockViewListener listener : listeners) listener.onProgress(pattern);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = (float) getWidth() / dotCount;
        float cellHeight = (float) getHeight() / dotCount;
        float radius = Math.min(cellWidth, cellHeight) / 8;
        paint.setColor(Color.DKGRAY);
        for (int i = 1; i < pattern.size(); i++) {
            Dot from = pattern.get(i - 1);
            Dot to = pattern.get(i);
            canvas.drawLine((from.getColumn() + 0.5f) * cellWidth, (from.getRow() + 0.5f) * cellHeight,
                    (to.getColumn() + 0.5f) * cellWidth, (to.getRow() + 0.5f) * cellHeight, paint);
        }
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                paint.setColor(Color.LTGRAY);
                for (Dot dot : pattern) {
                    if (dot.getRow() == row && dot.getColumn() == column) paint.setColor(Color.rgb(0x30, 0x3F, 0x9F));
                }
                canvas.drawCircle((column + 0.5f) * cellWidth, (row + 0.5f) * cellHeight, radius, paint);
            }
        }
    }

    public static class Dot {
        private final int row;
        private final int column;

        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }
    }
}
