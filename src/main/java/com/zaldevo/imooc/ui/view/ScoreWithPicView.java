/*
 * Score display built from two digit images, plus a dedicated image for 100. Each constructor
 * inflates the layout into this view, fills the digit-to-drawable map and creates a ScoreHandler
 * on the constructing thread's looper. setScore checks that the score is within 0–100. It then
 * either draws at once through showScore or starts a thread running a ProgressPoster given this
 * view and the score. handler and delayTime are package-visible, so other classes in the package
 * can reach them.
 */
package com.zaldevo.imooc.ui.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.resource.DrawableRes;
import app.resource.LayoutIds;
import app.resource.ViewIds;

import java.util.HashMap;
import java.util.Map;

/*******************************************************************************
 * Description: 用图片显示分数，可通过开启线程的方式来动态显示分数的变化过程
 *******************************************************************************/
public class ScoreWithPicView extends RelativeLayout {

    /**
     * A ScoreHandler created in initView; its message 1 calls showScore on the thread that built
     * this view.
     */
    Handler            handler;
    /**
     * Set to 20 by initView and overwritten by setDelayTime; nothing in this class reads it.
     */
    int                delayTime;
    private ImageView  firstNumView;
    private ImageView  secondNumView;
    private RelativeLayout contentView = null;
    /**
     * Maps the digits 0–9 and the value 100 to drawable ids; any other key yields null.
     */
    private Map numberDrawables = new HashMap();
    private Context context;

    public ScoreWithPicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        this.context = context;
    }

    public ScoreWithPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        initView(context);
        this.context = context;
    }

    private void initHandler() {
        handler = new ScoreHandler(this);
    }

    public ScoreWithPicView(Context context) {
        super(context);
        initView(context);
        this.context = context;
    }

    /**
     * Example: 57 shows the 5 image then the 7 image; 7 shows only the 7 image with the second
     * slot hidden; 100 shows its own image alone. INVISIBLE keeps the second slot's space in the
     * layout.
     */
    void showScore(int score) {
        if (score == 100) {
            this.firstNumView.setImageResource(((Integer) this.numberDrawables.get(Integer.valueOf(100))).intValue());
            this.secondNumView.setVisibility(INVISIBLE);
        } else if ((score >= 0) && (score < 10)) {
            this.firstNumView.setImageResource(((Integer) this.numberDrawables.get(Integer.valueOf(score))).intValue());
            this.secondNumView.setVisibility(INVISIBLE);
        } else {
            this.firstNumView.setImageResource(((Integer) this.numberDrawables.get(Integer.valueOf(score / 10))).intValue());
            this.secondNumView.setImageResource(((Integer) this.numberDrawables.get(Integer.valueOf(score % 10))).intValue());
            this.secondNumView.setVisibility(VISIBLE);
        }
    }

    private void initView(Context context) {
        this.delayTime = 20;
        initNumberDrawables();
        initHandler();
        if (contentView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With this view as root, inflate attaches the layout to it and returns the root, so
            // contentView is this view itself and the cast holds.
            contentView = (RelativeLayout) inflater.inflate(LayoutIds.score_view_layout, this);
        }

        this.firstNumView = ((ImageView) contentView.findViewById(ViewIds.first_num));
        this.secondNumView = ((ImageView) contentView.findViewById(ViewIds.second_num));

    }

    private void initNumberDrawables() {

        this.numberDrawables.put(Integer.valueOf(0), Integer.valueOf(DrawableRes.num0));
        this.numberDrawables.put(Integer.valueOf(1), Integer.valueOf(DrawableRes.num1));
        this.numberDrawables.put(Integer.valueOf(2), Integer.valueOf(DrawableRes.num2));
        this.numberDrawables.put(Integer.valueOf(3), Integer.valueOf(DrawableRes.num3));
        this.numberDrawables.put(Integer.valueOf(4), Integer.valueOf(DrawableRes.num4));
        this.numberDrawables.put(Integer.valueOf(5), Integer.valueOf(DrawableRes.num5));
        this.numberDrawables.put(Integer.valueOf(6), Integer.valueOf(DrawableRes.num6));
        this.numberDrawables.put(Integer.valueOf(7), Integer.valueOf(DrawableRes.num7));
        this.numberDrawables.put(Integer.valueOf(8), Integer.valueOf(DrawableRes.num8));
        this.numberDrawables.put(Integer.valueOf(9), Integer.valueOf(DrawableRes.num9));
        this.numberDrawables.put(Integer.valueOf(100), Integer.valueOf(DrawableRes.num100));

    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setScore(int score, int method) {
        // An out-of-range score only raises a toast, and the digits on screen stay as they were.
        if ((score <= 100) && (score >= 0)) {
            // Method 1 takes the threaded ProgressPoster path; every other value draws
            // synchronously on the calling thread.
            if (method == 1) {
                new Thread(new ProgressPoster(this, score)).start();
            } else {
                showScore(score);
            }
        } else {
            Toast.makeText(context, "动态显示分数 - 数字应该在0-100之间", Toast.LENGTH_SHORT).show();
        }

    }
}
