package base

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens a bottom sheet all the way when it shows, so its whole content is in view. */
class DialogShowListener : DialogInterface.OnShowListener {
    /**
     * Only for a BottomSheetDialog; any other dialog fails the cast. Expanded skips the collapsed
     * peek height.
     */
    override fun onShow(dialog: DialogInterface) {
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
