/*
 * Supplies a ViewPager with one page per URL in the given list, each page an inflated banner_item
 * whose image Picasso loads from the URL at that position. instantiateItem builds a page, attaches
 * it to the container and returns the page itself as its key. That is why isViewFromObject
 * compares by identity, and why destroyItem can cast the key back to a View to detach it.
 */
package id.raldeto.guru.home;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import id.raldeto.guru.R;

import java.util.List;

/**
 * One banner page per image URL from the stored config.
 */
public class BannerPagerAdapter extends PagerAdapter {

    @BindView(R.id.banner_image)
    ImageView bannerImage;

    private Context mContext;
    private List<String> mImagesUrl;

    public BannerPagerAdapter(Context context, List<String> imagesUrl) {
        mContext = context;
        mImagesUrl = imagesUrl;
    }

    @Override
    public int getCount() {
        // An empty list yields no pages at all.
        return mImagesUrl.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(mContext).inflate(R.layout.banner_item, container, false);
        // bannerImage points at the page being built until the next page is bound.
        ButterKnife.bind(this, page);
        Picasso.get().load(mImagesUrl.get(position)).into(bannerImage);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
