/*
 * A layout that records finger strokes on an inner drawing view and sends the accumulated ink to
 * an online handwriting recognizer after each stroke is lifted. Every touch point's x, y, time
 * offset and stroke index go into four parallel lists. The touch handler fills these lists,
 * requestApi reads them, and refreshView replaces all of them together so their indices stay
 * aligned. The recognizer's top candidates are compared, ignoring case, with the shared target
 * text. In writing mode a match is shown and then the listener is told the round is done; in test
 * mode the outcome is stored for checkResultTests. setTextResult sets the target that responses
 * are compared with, and setMode chooses between the two modes.
 */
package com.jalnotia.koreanwriting.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.jalnotia.koreanwriting.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HandWriteView extends RelativeLayout {

    /**
     * Static, so a change applies to every instance; it becomes part of the request URL's itc
     * parameter.
     */
    public static String LANGUAGE_CODE = "ko";
    /**
     * Entry i is the stroke index of point i in arrayX, arrayY and arrayTime; requestApi groups
     * points by it.
     */
    ArrayList<Integer> arrayStroke;
    PaintView paintView;
    int writingAreaWidth, writingAreaHeight;
    ArrayList<Float> arrayX;
    ArrayList<Float> arrayY;
    ArrayList<Integer> arrayTime;
    /**
     * Uptime of the first touch since the last reset, with 0 meaning none yet; point times are
     * offsets from it.
     */
    Long time = 0L;
    /**
     * Count of completed strokes, which is also the index given to points of the stroke in
     * progress.
     */
    int strokeCount = 0;
    /**
     * Outcome of the latest test-mode comparison, returned by checkResultTests.
     */
    private boolean result = false;

    private Paint strokePaint;
    private final Handler handler = new Handler();
    private int mode;
    private OnHandWriteListener onHandWriteListener;

    @BindView(R.id.handwriting_layout)
    LinearLayout layoutHandWriting;

    @BindView(R.id.drawing_layout)
    LinearLayout layoutDrawing;

    @BindView(R.id.btn_result_a)
    TextView txtResult;

    @BindView(R.id.btn_clear)
    ImageView btnClear;

    public static final int MODE_WRITING = 1;
    public static final int MODE_TEST = 2;
    /**
     * Static, so it is shared by all instances; recognizer candidates are compared with it.
     */
    public static String targetText = "";

    public HandWriteView(Context context) {
        super(context);
        initView(context);
    }

    public HandWriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HandWriteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public HandWriteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Inflates the layout into this view, binds its children, then adds a PaintView that fills the
     * drawing layout.
     */
    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.handwriteview, this, true);
        ButterKnife.bind(this);
        arrayX = new ArrayList<>();
        arrayY = new ArrayList<>();
        arrayTime = new ArrayList<>();
        arrayStroke = new ArrayList<>();
        strokeCount = 0;

        paintView = new PaintView(context);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        layoutDrawing.addView(paintView, params);
        initPaint();
    }

    /**
     * A null or empty argument keeps the previous target, but the shown text and the result are
     * still cleared.
     */
    public void setTextResult(String textResult) {
        if (txtResult != null) txtResult.setText("");
        // A new question has no answer yet, so the last response's outcome no longer counts.
        result = false;
        if (!TextUtils.isEmpty(textResult)) {
            targetText = textResult;
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Collects touch points into the outer view's lists and draws the stroke path on screen.
     */
    class PaintView extends View {
        private Path path = new Path();
        private Canvas canvas;
        private Bitmap bitmap;
        private ArrayList<MyPaint> myPaints = new ArrayList<>();

        public PaintView(Context context) {
            super(context);
            this.setBackgroundColor(Color.WHITE);
        }

        public void onDestroyPaint() {
            myPaints.clear();
            path.reset();
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // path is reset only by onDestroyPaint, so successive strokes accumulate in it, and
            // drawing the last entry is meant to show them all.
            if (myPaints.size() > 0) {
                canvas.drawPath(myPaints.get(myPaints.size() - 1).getPath(), myPaints.get(myPaints.size() - 1).getPaint());
            }
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            try {
                // Sent as the writing guide of the recognizer request.
                writingAreaWidth = w;
                writingAreaHeight = h;
                try {
                    // createBitmap throws on a zero width or height; that exception is swallowed
                    // here.
                    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                } catch (Exception e) {
                }

                canvas = new Canvas(bitmap);
            } catch (Exception e) {
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            MyPaint myPaint = new MyPaint();
            // Draws the path into the off-screen bitmap canvas on every event, while the screen
            // itself is painted in onDraw.
            canvas.drawPath(path, strokePaint);
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
                // The zero-length segment gives a tap a visible dot.
                path.lineTo(event.getX(), event.getY());
                if (time == 0) {
                    // uptimeMillis is elapsed time, the clock that touch events are stamped with.
                    time = SystemClock.uptimeMillis();
                }
                arrayX.add(event.getX());
                arrayY.add(event.getY());
                // Offset in milliseconds from the first point; for example, a first touch at
                // uptime 5000 and this point at 5230 give 230.
                arrayTime.add((int) (SystemClock.uptimeMillis() - time));
                arrayStroke.add(strokeCount);

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
                arrayX.add(event.getX());
                arrayY.add(event.getY());
                arrayTime.add((int) (SystemClock.uptimeMillis() - time));
                arrayStroke.add(strokeCount);
                // An entry is added only on MOVE events, so a tap alone adds nothing to myPaints.
                myPaint.setPath(path);
                myPaint.setPaint(strokePaint);
                myPaints.add(myPaint);

            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                // Incrementing before the request makes requestApi's loop include the stroke that
                // was just finished; the UP position itself is not recorded.
                strokeCount++;
                requestApi();
            }
            invalidate();
            return true;
        }
    }

    private void initPaint() {
        strokePaint = new Paint();
        strokePaint.setDither(true);
        strokePaint.setColor(Color.parseColor("#f76e6e"));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(15f);
    }


    // Sends the collected points as ink, one [[xs],[ys],[times]] per stroke, to the handwriting
    // recognizer
    private void requestApi() {
        // Builds [[[xs],[ys],[times]],...], grouping the points by their stroke index. For example,
        // xs 1.0 and 2.5 of one stroke become "[1.0,2.5]".
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        // Each stroke index scans every point; for example, strokes [0,0,1] with xs [1,2,3] give x
        // lists [1,2] and [3].
        for (int stroke = 0; stroke < strokeCount; stroke++) {
            builder.append("[");
            builder.append("[");
            for (int i = 0; i < arrayX.size(); i++) {
                if (arrayStroke.get(i) == stroke) builder.append(arrayX.get(i) + ",");
            }
            // Drops the comma after the stroke's last value.
            builder.deleteCharAt(builder.length() - 1);
            builder.append("]");
            builder.append(",");

            builder.append("[");
            for (int i = 0; i < arrayY.size(); i++) {
                if (arrayStroke.get(i) == stroke) builder.append(arrayY.get(i) + ",");
            }
            builder.deleteCharAt(builder.length() - 1);
            builder.append("]");
            builder.append(",");

            builder.append("[");
            for (int i = 0; i < arrayTime.size(); i++) {
                if (arrayStroke.get(i) == stroke) builder.append(arrayTime.get(i) + ",");
            }
            builder.deleteCharAt(builder.length() - 1);
            builder.append("]").append("],");
        }
        // Drops the comma after the last stroke; strokeCount is at least 1 here, because the only
        // caller increments it first.
        builder.deleteCharAt(builder.length() - 1);
        builder.append("]");
        try {
            // Asks for up to seven results and passes the drawing area's size as the writing
            // guide; the ink is parsed as part of this JSON, so malformed ink falls into the catch
            // below.
            JSONObject obj = new JSONObject("{\"options\":\"enable_pre_space\",\"requests\":[{\"max_num_results\":7,\"writing_guide\":{\"writing_area_width\":"+ writingAreaWidth + ",\"writing_area_height\":" + writingAreaHeight + "},\"ink\":" + builder.toString() + "}]}");
            // The itc value is built from LANGUAGE_CODE, and the reply is read as a JSON array.
            AndroidNetworking.post("http://inputtools.google.com/request?itc=" + LANGUAGE_CODE + "-t-i0-handwrit&app=translate")
                    .addJSONObjectBody(obj)
                    .addHeaders("Content-type", "application/json")
                    .setTag("test").setPriority(Priority.MEDIUM).build()
                    .getAsJSONArray(new JSONArrayRequestListener() {
                        @Override
                        public void onResponse(JSONArray response) {
                            try {
                                // Walks to the candidate list: element 1 of the top array, its
                                // first entry, then that entry's element 1; on failure the trace
                                // is printed and response stays the outer array.
                                response = response.getJSONArray(1).getJSONArray(0).getJSONArray(1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            try {
                                // Only the top three of the up to seven candidates are used. A
                                // missing second or third candidate reads as "".
                                showResponse(response.getString(0), response.optString(1), response.optString(2));
                            } catch (Exception e) {
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Any mode other than MODE_TEST, including the unset 0, takes the writing path.
     */
    private void showResponse(String content1, String content2, String content3) {
        if (mode == MODE_TEST) {
            showModeTest(content1, content2, content3);
        } else {
            showModeWriting(content1, content2, content3);
        }
    }

    private void showModeWriting(String content1, String content2, String content3) {
        // Empty text means no match is showing; if a match is already shown, the next response
        // ends the round at once.
        if (txtResult.getText().toString().isEmpty()) {
            if ((targetText.equalsIgnoreCase(content1)) || (targetText.equalsIgnoreCase(content2)) || (targetText.equalsIgnoreCase(content3))) {
                txtResult.setText(targetText);
                // The strokes are cleared as soon as the match appears, so further writing starts
                // a fresh attempt.
                refreshView();
                if (onHandWriteListener != null) {
                    // After 1500 ms the match is hidden and the listener called; without a
                    // listener the match stays shown.
                    handler.postDelayed(() -> {
                        txtResult.setText("");
                        refreshView();
                        onHandWriteListener.onDone();
                    }, 1500);
                }
            }
        } else {
            if (onHandWriteListener != null) {
                // The pending end of the display is dropped, so the caller moves on once.
                handler.removeCallbacksAndMessages(null);
                txtResult.setText("");
                refreshView();
                onHandWriteListener.onDone();
            }
        }
    }

    private void showModeTest(String content1, String content2, String content3) {
        // Each response overwrites result, so only the ink sent last decides the outcome.
        if ((targetText.equalsIgnoreCase(content1)) || (targetText.equalsIgnoreCase(content2)) || (targetText.equalsIgnoreCase(content3))) {
            txtResult.setText(targetText);
            result = true;
        } else {
            txtResult.setText("");
            result = false;
        }
        // The match stays hidden until checkResultTests; strokes are not cleared here, so each new
        // stroke sends all the ink again.
        txtResult.setVisibility(INVISIBLE);
    }

    /**
     * Clears the text and strokes and returns the last test outcome, which persists until
     * setTextResult or a later response changes it.
     */
    public boolean checkResultTests() {
        txtResult.setText("");
        refreshView();
        return result;
    }

    @OnClick(R.id.btn_clear)
    protected void onClearClick() {
        // Clears both the drawing and the recorded points but leaves the result text and the test
        // outcome as they are.
        refreshView();
    }

    /**
     * The lists are replaced with new ones rather than cleared; resetting time to 0 makes the next
     * DOWN restart the clock.
     */
    private void refreshView() {
        paintView.onDestroyPaint();
        time = 0L;
        arrayX = new ArrayList<>();
        arrayY = new ArrayList<>();
        arrayStroke = new ArrayList<>();
        arrayTime = new ArrayList<>();
        strokeCount = 0;
    }

    public void setOnHandWriteListener(OnHandWriteListener onHandWriteListener) {
        this.onHandWriteListener = onHandWriteListener;
    }
}
