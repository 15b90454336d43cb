// Stand-in for the ad SDK com.hhjz.adlib (not available): the app's guide pages, shown once on the first start.
package com.hhjz.adlib.base;

import android.view.View;
import android.view.ViewGroup;

public abstract class AdGuideCustomAdapter {
    public abstract View createView(ViewGroup parent);

    public abstract void onBindView(View itemView, int position);

    public abstract int getItemCount();
}
