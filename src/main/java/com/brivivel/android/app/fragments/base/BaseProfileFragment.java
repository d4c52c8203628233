package com.brivivel.android.app.fragments.base;

import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.AppStageInjectable;

import javax.inject.Inject;

/**
 * A screen of the signed-in user's account, which reads and changes the profile.
 */
public abstract class BaseProfileFragment extends BaseAppFragment implements AppStageInjectable {
    @Inject
    protected ProfileReactiveDataset profileReactiveDataset;
    @Inject
    protected SocialProvider socialProvider;
}
