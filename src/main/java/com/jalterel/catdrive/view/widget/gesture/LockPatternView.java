/*
 * Custom view that turns one touch stroke over a 3×3 grid into an ordered list of cells.
 * onTouchEvent routes down, move and up events to handlers that hit-test each point against the
 * dot circles. Each new cell is added to mPattern, marked in mPatternDrawLookup and reported to
 * the listener. onDraw then paints the line and the nine dots from that shared state. Every
 * callback receives the same mPattern list, which is cleared when the next stroke begins, so a
 * listener must copy it to keep it.
 */
package com.jalterel.catdrive.view.widget.gesture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3×3 grid on which the user draws a gesture lock pattern by joining dots with one stroke.
 * The listener hears when a stroke starts, each dot it adds, when it ends with the pattern, and
 * when the pattern is cleared. A dot skipped over in a straight line between two chosen dots is
 * added on the way, as on the system lock screen.
 */
public class LockPatternView extends View {

    /**
     * One dot of the grid. Only the nine shared instances exist, so cells compare by identity.
     */
    public static class Cell {
        private static final Cell[][] sCells = new Cell[3][3];

        static {
            for (int i = 0; i < 3; i++) {
                for (int j = 0; j < 3; j++) {
                    sCells[i][j] = new Cell(i, j);
                }
            }
        }

        private final int row;
        private final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /**
         * There is no range check: a row or column outside 0..2 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static Cell of(int row, int column) {
            return sCells[row][column];
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    /**
     * How the drawn pattern is shown: Correct in the normal colour, Wrong in red.
     */
    public enum DisplayMode {
        Correct,
        Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternCleared();

        void onPatternCellAdded(List<Cell> pattern);

        void onPatternDetected(List<Cell> pattern);
    }

    private static final int COLOR_NORMAL = Color.parseColor("#CCCCCC");
    private static final int COLOR_CORRECT = Color.parseColor("#2F9BFF");
    private static final int COLOR_WRONG = Color.parseColor("#FF4C4C");

    private OnPatternListener mOnPatternListener;
    /**
     * Cells in the order they joined. The list holds at most nine, because a dot already marked
     * can never be hit again.
     */
    private final ArrayList<Cell> mPattern = new ArrayList<>(9);
    /**
     * Holds the same cells as mPattern, indexed [row][column], for fast "already chosen" tests and
     * for colouring dots. The two must always change together.
     */
    private final boolean[][] mPatternDrawLookup = new boolean[3][3];
    private DisplayMode mPatternDisplayMode = DisplayMode.Correct;
    /**
     * True from the first dot hit until up or cancel; while it is true, onDraw runs the line on to
     * the finger.
     */
    private boolean mPatternInProgress = false;
    /**
     * When set, the joining line is not drawn; the chosen dots still are.
     */
    private boolean mInStealthMode = false;
    /**
     * Last touch point, used as the loose end of the line; -1 until the first touch.
     */
    private float mInProgressX = -1;
    private float mInProgressY = -1;

    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mCurrentPath = new Path();

    /**
     * Size of one grid square, set in onSizeChanged; 0 before the first layout.
     */
    private float mSquareWidth;
    private float mSquareHeight;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke widths are given in dp and scaled by density, e.g. 1.5 dp is 3 px at density 2.
        float density = context.getResources().getDisplayMetrics().density;
        mCirclePaint.setStyle(Paint.Style.STROKE);
        mCirclePaint.setStrokeWidth(1.5f * density);
        mDotPaint.setStyle(Paint.Style.FILL);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeWidth(3 * density);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener onPatternListener) {
        mOnPatternListener = onPatternListener;
    }

    /**
     * Hides the joining line while drawing, so others cannot follow the stroke.
     */
    public void invisibleLine() {
        mInStealthMode = true;
        invalidate();
    }

    public void setDisplayMode(DisplayMode displayMode) {
        mPatternDisplayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        // This also resets the display mode to Correct, so a red wrong pattern returns to normal.
        // The listener is not called from here.
        mPattern.clear();
        clearPatternDrawLookup();
        mPatternDisplayMode = DisplayMode.Correct;
        invalidate();
    }

    private void clearPatternDrawLookup() {
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                mPatternDrawLookup[i][j] = false;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The grid is kept square, as large as the smaller side allows.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // Under UNSPECIFIED the measured height is only the minimum size, so the width alone sets
        // the square.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            size = getMeasuredWidth();
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Each square is a third of the space inside the padding. For example, 300 px wide with 15
        // px padding on each side gives 90 px squares with dot centres at 60, 150 and 240.
        mSquareWidth = (w - getPaddingLeft() - getPaddingRight()) / 3.0f;
        mSquareHeight = (h - getPaddingTop() - getPaddingBottom()) / 3.0f;
    }

    private float getCenterXForColumn(int column) {
        return getPaddingLeft() + column * mSquareWidth + mSquareWidth / 2f;
    }

    private float getCenterYForRow(int row) {
        return getPaddingTop() + row * mSquareHeight + mSquareHeight / 2f;
    }

    private float circleRadius() {
        // Used both for hits and for drawing: 30% of the smaller square side, e.g. 27 px for 90 px
        // squares.
        return Math.min(mSquareWidth, mSquareHeight) * 0.3f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                handleActionDown(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                handleActionMove(event);
                return true;
            case MotionEvent.ACTION_UP:
                handleActionUp();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled stroke drops the whole pattern and is reported as cleared, not
                // detected. A cancel with no stroke in progress changes nothing.
                if (mPatternInProgress) {
                    mPatternInProgress = false;
                    clearPattern();
                    if (mOnPatternListener != null) {
                        mOnPatternListener.onPatternCleared();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    private void handleActionDown(MotionEvent event) {
        // Every new touch first wipes the previous pattern. If the first point misses all dots,
        // the listener hears onPatternCleared and the stroke has not started yet; a later move
        // onto a dot starts it.
        clearPattern();
        float x = event.getX();
        float y = event.getY();
        Cell hitCell = detectAndAddHit(x, y);
        if (hitCell != null) {
            mPatternInProgress = true;
            mPatternDisplayMode = DisplayMode.Correct;
            if (mOnPatternListener != null) {
                mOnPatternListener.onPatternStart();
            }
        } else if (mOnPatternListener != null) {
            mOnPatternListener.onPatternCleared();
        }
        mInProgressX = x;
        mInProgressY = y;
        invalidate();
    }

    private void handleActionMove(MotionEvent event) {
        // Walks the batched historical points as well as the current one, so a fast swipe that
        // crosses a dot between two events still picks it up. The last point becomes the loose
        // end.
        for (int i = 0; i < event.getHistorySize() + 1; i++) {
            float x = i < event.getHistorySize() ? event.getHistoricalX(i) : event.getX();
            float y = i < event.getHistorySize() ? event.getHistoricalY(i) : event.getY();
            Cell hitCell = detectAndAddHit(x, y);
            if (hitCell != null && !mPatternInProgress) {
                mPatternInProgress = true;
                if (mOnPatternListener != null) {
                    mOnPatternListener.onPatternStart();
                }
            }
            mInProgressX = x;
            mInProgressY = y;
        }
        invalidate();
    }

    private void handleActionUp() {
        // An up with no chosen cells fires nothing. A finished pattern stays on screen until
        // clearPattern or the next down.
        if (!mPattern.isEmpty()) {
            mPatternInProgress = false;
            if (mOnPatternListener != null) {
                mOnPatternListener.onPatternDetected(mPattern);
            }
            invalidate();
        }
    }

    /**
     * Adds the dot under the point, with any dot it jumped over in a straight line first.
     */
    private Cell detectAndAddHit(float x, float y) {
        Cell cell = checkForNewHit(x, y);
        if (cell == null) {
            return null;
        }
        // Jump rule: when row and column each differ by 0 or 2, the midpoint is a dot. For
        // example, (0,0) to (2,2) adds (1,1), and (0,0) to (0,2) adds (0,1), while (0,0) to (1,2)
        // adds nothing. The midpoint is added before the target to keep the drawing order, and is
        // skipped if already chosen.
        if (!mPattern.isEmpty()) {
            Cell lastCell = mPattern.get(mPattern.size() - 1);
            int dRow = cell.row - lastCell.row;
            int dColumn = cell.column - lastCell.column;
            if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
                int row = lastCell.row + Integer.signum(dRow);
                int column = lastCell.column + Integer.signum(dColumn);
                if (!mPatternDrawLookup[row][column]) {
                    addCellToPattern(Cell.of(row, column));
                }
            }
        }
        addCellToPattern(cell);
        return cell;
    }

    private void addCellToPattern(Cell newCell) {
        mPatternDrawLookup[newCell.row][newCell.column] = true;
        mPattern.add(newCell);
        if (mOnPatternListener != null) {
            // The listener gets the live list after each single addition, so a jump fires
            // onPatternCellAdded twice.
            mOnPatternListener.onPatternCellAdded(mPattern);
        }
    }

    /**
     * The dot whose circle holds the point, if it is not chosen yet.
     */
    private Cell checkForNewHit(float x, float y) {
        // Rows are scanned top-down and columns left to right. The first unchosen dot whose circle
        // holds the point wins, and a point over a chosen dot gives null.
        float radius = circleRadius();
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float dx = x - getCenterXForColumn(column);
                float dy = y - getCenterYForRow(row);
                if (dx * dx + dy * dy <= radius * radius && !mPatternDrawLookup[row][column]) {
                    return Cell.of(row, column);
                }
            }
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The display mode sets the colour of the line and of the chosen dots alike; unchosen dots
        // stay grey.
        int activeColor = mPatternDisplayMode == DisplayMode.Wrong ? COLOR_WRONG : COLOR_CORRECT;
        float radius = circleRadius();

        if (!mInStealthMode && !mPattern.isEmpty()) {
            mPathPaint.setColor(activeColor);
            // The path is rebuilt from mPattern on every draw; rewind empties it but keeps its
            // storage for reuse.
            mCurrentPath.rewind();
            for (int i = 0; i < mPattern.size(); i++) {
                Cell cell = mPattern.get(i);
                float centerX = getCenterXForColumn(cell.column);
                float centerY = getCenterYForRow(cell.row);
                if (i == 0) {
                    mCurrentPath.moveTo(centerX, centerY);
                } else {
                    mCurrentPath.lineTo(centerX, centerY);
                }
            }
            if (mPatternInProgress) {
                mCurrentPath.lineTo(mInProgressX, mInProgressY);
            }
            canvas.drawPath(mCurrentPath, mPathPaint);
        }

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float centerX = getCenterXForColumn(column);
                float centerY = getCenterYForRow(row);
                boolean chosen = mPatternDrawLookup[row][column];
                mCirclePaint.setColor(chosen ? activeColor : COLOR_NORMAL);
                canvas.drawCircle(centerX, centerY, radius, mCirclePaint);
                mDotPaint.setColor(chosen ? activeColor : COLOR_NORMAL);
                // The centre of a chosen dot is a third of the radius and that of an unchosen dot
                // a sixth, e.g. 9 px against 4.5 px at radius 27.
                canvas.drawCircle(centerX, centerY, chosen ? radius / 3f : radius / 6f, mDotPaint);
            }
        }
    }
}
