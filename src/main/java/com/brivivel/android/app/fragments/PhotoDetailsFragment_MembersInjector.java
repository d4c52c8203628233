/*
 * Fills the injected fields of a PhotoDetailsFragment from five providers held by this injector.
 * injectMembers pulls one value from each provider and assigns it directly to the fragment's
 * field, so those fields cannot be private. The static inject methods set one field at a time from
 * a given provider. Whether each get() returns a shared or a new object depends on how the
 * providers are scoped, not on this class.
 */
package com.brivivel.android.app.fragments;

import com.brivivel.android.app.data.reductor.AppSettings;
import com.brivivel.android.app.keen.KeenHelper;
import com.brivivel.android.app.providers.SocialProvider;
import com.brivivel.android.app.providers.datasets.MyAttendeeDataset;
import com.brivivel.android.app.providers.timeline.LocalTimelineManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoDetailsFragment_MembersInjector implements MembersInjector<PhotoDetailsFragment> {
    private final Provider<KeenHelper> mKeenHelperProvider;

    private final Provider<SocialProvider> mSocialProvider;

    private final Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider;

    private final Provider<com.yheriatovych.reductor.Cursor<AppSettings.State>> appSettingsCursorProvider;

    private final Provider<LocalTimelineManager> mLocalTimelineManagerProvider;

    public PhotoDetailsFragment_MembersInjector(Provider<KeenHelper> mKeenHelperProvider, Provider<SocialProvider> mSocialProvider, Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider, Provider<com.yheriatovych.reductor.Cursor<AppSettings.State>> appSettingsCursorProvider, Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
        // These checks run only when Java assertions are enabled. Otherwise a null provider fails
        // later, when get() is called during injection.
        assert mKeenHelperProvider != null;
        this.mKeenHelperProvider = mKeenHelperProvider;
        assert mSocialProvider != null;
        this.mSocialProvider = mSocialProvider;
        assert mMyAttendeeDatasetProvider != null;
        this.mMyAttendeeDatasetProvider = mMyAttendeeDatasetProvider;
        assert appSettingsCursorProvider != null;
        this.appSettingsCursorProvider = appSettingsCursorProvider;
        assert mLocalTimelineManagerProvider != null;
        this.mLocalTimelineManagerProvider = mLocalTimelineManagerProvider;
    }

    public static MembersInjector<PhotoDetailsFragment> create(Provider<KeenHelper> mKeenHelperProvider, Provider<SocialProvider> mSocialProvider, Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider, Provider<com.yheriatovych.reductor.Cursor<AppSettings.State>> appSettingsCursorProvider, Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
        return new PhotoDetailsFragment_MembersInjector(mKeenHelperProvider, mSocialProvider, mMyAttendeeDatasetProvider, appSettingsCursorProvider, mLocalTimelineManagerProvider);
    }

    @Override
    public void injectMembers(PhotoDetailsFragment instance) {
        if (instance == null) {
            // A null fragment is rejected before any provider is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each provider is queried on every injection, in this order, so a provider that fails
            // leaves the fields after it unset.
            instance.mKeenHelper = mKeenHelperProvider.get();
            instance.mSocialProvider = mSocialProvider.get();
            instance.mMyAttendeeDataset = mMyAttendeeDatasetProvider.get();
            instance.appSettingsCursor = appSettingsCursorProvider.get();
            instance.mLocalTimelineManager = mLocalTimelineManagerProvider.get();
        }
    }

    /**
     * Unlike injectMembers, these helpers do not check for a null fragment, and they call get()
     * once per call.
     */
    public static void injectMKeenHelper(PhotoDetailsFragment instance, Provider<KeenHelper> mKeenHelperProvider) {
        instance.mKeenHelper = mKeenHelperProvider.get();
    }

    public static void injectMSocialProvider(PhotoDetailsFragment instance, Provider<SocialProvider> mSocialProvider) {
        instance.mSocialProvider = mSocialProvider.get();
    }

    public static void injectMMyAttendeeDataset(PhotoDetailsFragment instance, Provider<MyAttendeeDataset> mMyAttendeeDatasetProvider) {
        instance.mMyAttendeeDataset = mMyAttendeeDatasetProvider.get();
    }

    public static void injectAppSettingsCursor(PhotoDetailsFragment instance, Provider<com.yheriatovych.reductor.Cursor<AppSettings.State>> appSettingsCursorProvider) {
        instance.appSettingsCursor = appSettingsCursorProvider.get();
    }

    public static void injectMLocalTimelineManager(PhotoDetailsFragment instance, Provider<LocalTimelineManager> mLocalTimelineManagerProvider) {
        instance.mLocalTimelineManager = mLocalTimelineManagerProvider.get();
    }
}
