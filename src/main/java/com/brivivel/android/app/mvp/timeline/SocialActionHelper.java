/*
 * Binds the like, reply and more buttons of one post's layout to a PostActionPresenter and
 * forwards the presenter's results to a SocialActionListener. The constructor binds the views and
 * injects flowUtils and presenter. setContent and then attach wire the buttons for one
 * SocialContentWrapper, and detach undoes the attachment. Like and more clicks go through
 * flowUtils login flows kept in one SerialSubscription. The popup menu built in createMenu depends
 * on ownership, login state, photo type and hidden state. As the presenter's view, it shows alerts
 * through Utils.showAlert and passes results on only while a listener is set.
 */
package com.brivivel.android.app.mvp.timeline;

import android.Manifest;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.utils.FlowUtils;
import com.brivivel.android.app.utils.PermissionsHelper;
import com.brivivel.android.app.utils.Utils;

/**
 * Helper for managing like, reply, hide actions.
 */
public class SocialActionHelper implements PostActionPresenter.View {

    @BindView(R.id.likeButton) CheckedTextView likeButton;
    @BindView(R.id.replyButton) CheckedTextView replyButton;
    @BindView(R.id.moreButton) View moreButton;

    FlowUtils flowUtils;
    PostActionPresenter presenter;

    /**
     * Holds at most one pending login flow. set() unsubscribes the previous one, so a new like or
     * more tap cancels whatever either of those buttons started before.
     */
    rx.subscriptions.SerialSubscription serialSubscription;
    BaseAppActivity activity;
    SocialContentWrapper content;

    private boolean isPhoto;
    private boolean own;
    /**
     * Login state from the latest more-button tap, kept so onMenuItemClick can pass it to
     * presenter.complain.
     */
    private boolean authorized;

    private SocialActionListener listener;

    /**
     * Interface of success action.
     */
    public interface SocialActionListener {

        /**
         * result is the content's liked state after the change.
         */
        void onLike(boolean result);

        void onComment();

        /**
         * result is true when the content was hidden and false when it was made visible.
         */
        void onHide(boolean result);

        void onComplain();

        void onEdit();
    }

    public SocialActionHelper(AppStageComponent component, View view) {
        // Views are bound before injection, and both must be done before attach, which touches the
        // buttons and the presenter.
        ButterKnife.bind(this, view);

        component.inject(this);
    }

    public void setContent(SocialContentWrapper content, boolean isPhoto, boolean own) {
        // Only stores the values; the buttons are rewired on the next attach.
        this.content = content;
        this.isPhoto = isPhoto;
        this.own = own;
    }

    public SocialContentWrapper getContent() {
        return content;
    }

    public void attach(BaseAppActivity activity, SocialActionListener listener) {
        // Without content nothing is attached, so setContent must come first.
        if (content != null) {
            if (serialSubscription != null) {
                // A repeated attach first tears down the previous one, cancelling its login flow
                // and detaching the presenter's view.
                detach();
            }
            this.activity = activity;
            this.listener = listener;
            this.serialSubscription = new rx.subscriptions.SerialSubscription();

            // init comes before attachView because PostActionPresenterImpl.onAttach throws while
            // its content is null.
            presenter.init(content);
            presenter.attachView(this);

            initView();
        }
    }

    private void initView() {
        likeButton.setChecked(content.isLiked());

        replyButton.setChecked(content.isCommented());

        // Content without an id gets no click handling at all; any listeners left from a previous
        // attach are removed.
        if (content.getId() == null) {
            likeButton.setOnClickListener(null);
            replyButton.setOnClickListener(null);
            moreButton.setOnClickListener(null);
        } else {
            // isHidden is read through Utils.nullSafe, with false as the fallback value.
            boolean isHidden = Utils.nullSafe(new rx.functions.Func0<Boolean>() {

                @Override
                public Boolean call() {
                    return content.isHidden();
                }
            }, false);

            // Hidden content keeps only the more button active, so it can still be made visible or
            // reported.
            if (isHidden) {
                likeButton.setClickable(false);
                replyButton.setClickable(false);
            } else {
                likeButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // toggleLike is wrapped in flowUtils.loginedAction with the activity, and
                        // the returned subscription replaces any pending one.
                        serialSubscription.set(flowUtils.loginedAction(new rx.functions.Action0() {
                            @Override
                            public void call() {
                                presenter.toggleLike();
                            }
                        }, activity));
                    }
                });

                replyButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Reply has no login gate here; the presenter only checks connectivity.
                        presenter.comment();
                    }
                });
            }

            moreButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The menu is built from the boolean login state that loginedState emits.
                    serialSubscription.set(flowUtils.loginedState()
                            .subscribe(new rx.functions.Action1() {
                                @Override
                                public void call(Object authorized) {
                                    createMenu((Boolean) authorized);
                                }
                            }));
                }
            });
        }
    }

    final void createMenu(boolean authorized) {
        // Stored for onMenuItemClick; each opening of the menu overwrites it.
        this.authorized = authorized;

        PopupMenu popupMenu = new PopupMenu(moreButton.getContext(), moreButton,
                Gravity.RIGHT, R.attr.actionOverflowMenuStyle, R.style.Brivivel_Widget_PopupMenu);

        // The owner menu appears only when logged in and own. For hidden-by-owner content,
        // make_visible is shown while edit and hide are not. For visible, delivered content, edit
        // and hide are shown while make_visible is not.
        if (authorized && own) {
            if (isPhoto) {
                popupMenu.inflate(R.menu.menu_post_photo);
            } else {
                popupMenu.inflate(R.menu.menu_post_message);
            }

            Menu menu = popupMenu.getMenu();
            menu.findItem(R.id.make_visible).setVisible(content.isHidden() && content.isHiddenBy("owner"));
            menu.findItem(R.id.edit).setVisible(!content.isHidden() && content.isDelivered());
            menu.findItem(R.id.hide).setVisible(!content.isHidden());
        } else {
            // Everyone else, including the owner when logged out, gets the default menu, where
            // save_photo appears only for photos.
            popupMenu.inflate(R.menu.menu_post_default);
            popupMenu.getMenu().findItem(R.id.save_photo).setVisible(isPhoto);
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                return SocialActionHelper.this.onMenuItemClick(menuItem);
            }
        });

        popupMenu.show();
    }

    final boolean onMenuItemClick(MenuItem menuItem) {
        // Stays true for every handled id; only unlisted ids return false, leaving the click
        // unconsumed.
        boolean result = true;

        switch (menuItem.getItemId()) {
            case R.id.send_complain:
                presenter.complain(authorized);
                break;
            case R.id.save_photo:
                savePhoto();
                break;
            case R.id.make_visible:
                presenter.unhide();
                break;
            case R.id.edit:
                // Editing goes straight to the listener without involving the presenter.
                safeNotify(new rx.functions.Action1() {
                    @Override
                    public void call(Object listener) {
                        ((SocialActionListener) listener).onEdit();
                    }
                });
                break;
            case R.id.hide:
                presenter.hide();
                break;
            default:
                result = false;
                break;
        }

        return result;
    }

    private void savePhoto() {
        // Saving needs WRITE_EXTERNAL_STORAGE. The presenter is called only after the permission
        // is granted, and a refusal shows a long toast instead.
        PermissionsHelper.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsHelper.PermissionListener() {
            @Override
            public void onPermissionsGranted() {
                presenter.savePhoto();
            }

            @Override
            public void onPermissionsRejected() {
                Toast.makeText(activity,
                        R.string.application_needs_this_permission_to_save_a_photo,
                        Toast.LENGTH_LONG
                ).show();
            }
        });
    }

    public void detach() {
        if (serialSubscription != null) {
            // Cancels any pending login flow started from the like or more button.
            serialSubscription.unsubscribe();
        }
        presenter.detachView();

        // Clearing the listener turns later presenter callbacks into no-ops in safeNotify.
        this.listener = null;
        this.activity = null;
    }

    @Override
    public void onPostStateUpdated(final boolean hidden) {
        // The alert is shown only when content becomes hidden, not when it is made visible again.
        if (hidden) {
            Utils.showAlert(activity,
                    activity.getString(R.string.content_hidden),
                    activity.getString(R.string.this_content_is_hidden_message)
            );
        }
        // Local state is updated before the listener is called, so a listener reading this content
        // sees the new state.
        content.updateState(hidden);

        safeNotify(new rx.functions.Action1() {
            @Override
            public void call(Object listener) {
                ((SocialActionListener) listener).onHide(hidden);
            }
        });
    }

    private void safeNotify(rx.functions.Action1<SocialActionListener> callback) {
        // Drops notifications while no listener is set, as after detach.
        if (listener != null) {
            callback.call(listener);
        }
    }

    @Override
    public void onError(String title, String message) {
        Utils.showAlert(activity, title, message);
    }

    @Override
    public void onPostLike() {
        // With PostActionPresenterImpl, the liked flag is already inverted before this call, so
        // onLike receives the new state; unliking a liked post gives onLike(false).
        safeNotify(new rx.functions.Action1() {
            @Override
            public void call(Object listener) {
                ((SocialActionListener) listener).onLike(content.isLiked());
            }
        });
    }

    @Override
    public void onPostComment() {
        safeNotify(new rx.functions.Action1() {
            @Override
            public void call(Object listener) {
                ((SocialActionListener) listener).onComment();
            }
        });
    }

    @Override
    public void onComplain() {
        safeNotify(new rx.functions.Action1() {
            @Override
            public void call(Object listener) {
                ((SocialActionListener) listener).onComplain();
            }
        });
    }

    @Override
    public void onSavePhoto() {
        // nothing to do
    }
}
