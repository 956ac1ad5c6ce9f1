/*
 * Handles the Retrofit reply for the more-apps list on behalf of ProfileFragment, writing straight
 * into its package-level fields. A reply with a body shows the content, sorts the apps into the
 * fragment's two lists, attaches adapters and then loads ads. A network failure or a missing body
 * shows the error view instead.
 */
package com.melnolio.tallerworkout.heightincrease.home;

import android.view.View;

import com.melnolio.tallerworkout.heightincrease.adapter.MoreAppAdapter;
import com.melnolio.tallerworkout.heightincrease.entity.MoreAppEntity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MoreAppCallback implements Callback<ArrayList<MoreAppEntity>> {
    final ProfileFragment fragment;

    MoreAppCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<ArrayList<MoreAppEntity>> call, Throwable t) {
        t.printStackTrace();

        fragment.errorView.setVisibility(View.VISIBLE);
        fragment.contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(Call<ArrayList<MoreAppEntity>> call, Response<ArrayList<MoreAppEntity>> response) {
        if (response != null && response.body() != null) {
            fragment.errorView.setVisibility(View.GONE);
            fragment.contentLayout.setVisibility(View.VISIBLE);

            for (MoreAppEntity app : response.body()) {
                // Skips entries whose status is false and the entry for this app itself; type
                // "features" goes to featureApps, any other type to otherApps.
                if (app.getStatus() && !app.getPackageName().equals(fragment.context.getPackageName())) {
                    if (app.getType().equals("features")) {
                        fragment.featureApps.add(app);
                    } else {
                        fragment.otherApps.add(app);
                    }
                }
            }

            fragment.featuresRecycler.setAdapter(new MoreAppAdapter(fragment.context, fragment.featureApps));
            fragment.toolsRecycler.setAdapter(new MoreAppAdapter(fragment.context, fragment.otherApps));

            fragment.loadAds();
        } else {
            fragment.errorView.setVisibility(View.VISIBLE);
            fragment.contentLayout.setVisibility(View.GONE);
        }
    }
}
