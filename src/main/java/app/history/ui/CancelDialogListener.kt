package app.history.ui

import android.content.DialogInterface

/** The negative button of the delete-all dialog: closes it. */
object CancelDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
