// Stand-in for XBanner (not served by any registry here): a ViewPager of ImageViews, one per banner item, filled by the caller's loader and reporting taps.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each item given to setBannerData as a full-size ImageView page in a ViewPager, built once
 * per data set and handed to the loader set by loadImage, whichever of the two calls comes second;
 * a tap on a page reports its item and index.
 */
public class XBanner extends FrameLayout {

    private final ViewPager viewPager;
    private final List<Object> models = new ArrayList<>();
    private final List<ImageView> pages = new ArrayList<>();
    private XBannerAdapter bannerAdapter;
    private OnItemClickListener onItemClickListener;
    private int pageChangeDuration;
    private int autoPlayTime;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The count stops at the last item, so swiping does not wrap around, unlike
                // XBanner, which loops its pages by default.
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
    }

    /** One page per item; the pages are filled by the loader given to loadImage. */
    public void setBannerData(List<?> data) {
        models.clear();
        models.addAll(data);
        pages.clear();
        for (int i = 0; i < models.size(); i++) {
            final int position = i;
            final ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(XBanner.this, models.get(position), page, position);
                    }
                }
            });
            pages.add(page);
        }
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        loadPages();
    }

    public void loadImage(XBannerAdapter adapter) {
        bannerAdapter = adapter;
        loadPages();
    }

    private void loadPages() {
        if (bannerAdapter == null) {
            return;
        }
        for (int i = 0; i < pages.size(); i++) {
            bannerAdapter.loadBanner(this, models.get(i), pages.get(i), i);
        }
    }

    /** Kept for the caller; pages change only by swiping in this stand-in. */
    public void setPageChangeDuration(int duration) {
        pageChangeDuration = duration;
    }

    /** Kept for the caller (sic, the library's spelling); there is no auto-play timer. */
    public void setAutoPalyTime(int autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }
}
