package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for BannerViewPager (not served): a ViewPager2 showing the pages of a
 * BaseBannerAdapter, looping and turning by itself every few seconds unless told not to (it pauses
 * while dragged, detached or its lifecycle is paused), with a row of dots for the current page,
 * optional round corners and a page-click listener.
 */
public class BannerViewPager<T> extends RelativeLayout implements DefaultLifecycleObserver {
    /** Told which page (its index in the data) was clicked. */
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private static final long INTERVAL = 3000;
    private final ViewPager2 pager;
    private final Dots dots;
    private BaseBannerAdapter<T> adapter;
    private OnPageClickListener clickListener;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            int count = adapter == null ? 0 : adapter.getItemCount();
            if (count > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new Dots(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        addView(dots, params);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (adapter != null) dots.select(adapter.realPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) stopLoop();
                else if (state == ViewPager2.SCROLL_STATE_IDLE) startLoop();
            }
        });
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        clickListener = listener;
        if (adapter != null) adapter.clickListener = listener;
        return this;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        startLoop();
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        dots.setVisibility(visibility);
        return this;
    }

    /** Shows no pages yet: data comes later through refreshData. */
    public void create() {
        create(new ArrayList<>());
    }

    /** Shows the adapter's pages for data, from the first one. */
    public void create(List<? extends T> data) {
        adapter.canLoop = canLoop;
        adapter.clickListener = clickListener;
        pager.setAdapter(adapter);
        refreshData(data);
    }

    /** Replaces the pages' data and goes back to the first page. */
    public void refreshData(List<? extends T> data) {
        adapter.data.clear();
        if (data != null) adapter.data.addAll(data);
        adapter.notifyDataSetChanged();
        int count = adapter.getItemCount();
        pager.setCurrentItem(count == BaseBannerAdapter.LOOP_COUNT ? count / 2 - count / 2 % adapter.data.size() : 0, false);
        dots.count = adapter.data.size();
        dots.requestLayout();
        dots.select(0);
        startLoop();
    }

    /** The data of the pages shown (empty before create). */
    public List<T> getData() {
        return adapter == null ? new ArrayList<>() : adapter.getData();
    }

    private void startLoop() {
        stopLoop();
        if (autoPlay && adapter != null && adapter.data.size() > 1) postDelayed(turn, INTERVAL);
    }

    private void stopLoop() {
        removeCallbacks(turn);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        stopLoop();
    }

    /** The page indicator: one dot per page, the current one opaque. */
    private static final class Dots extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float radius = 3 * getResources().getDisplayMetrics().density;
        int count;
        private int current;

        Dots(Context context) {
            super(context);
        }

        void select(int index) {
            current = index;
            invalidate();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension((int) (radius * 4 * Math.max(count, 1)), (int) (radius * 6));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (count < 2) return;
            for (int i = 0; i < count; i++) {
                // In this stub the dots' size, spacing, colors and place at the bottom centre are
                // fixed, while the library lets its indicator be styled and placed.
                paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
                canvas.drawCircle(radius * (4 * i + 2), radius * 3, radius, paint);
            }
        }
    }
}
