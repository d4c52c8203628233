/*
 * A single shared, stateless DialogInterface.OnClickListener. It hands each button click, with the
 * button index, to Utils.onDialogDismissClick.
 */
package com.brivivel.android.app.utils;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
  /**
   * Created once at class load. With no fields, one instance serves every dialog.
   */
  private static final DialogDismissListener instance = new DialogDismissListener();

  private DialogDismissListener() {
  }

  public static DialogInterface.OnClickListener get() {
    return instance;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    Utils.onDialogDismissClick(dialogInterface, which);
  }
}
