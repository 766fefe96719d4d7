package app.core.pet.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.zaltavia.module_pet.R
import kotlin.random.Random

object PetNameDialog {

    fun showPetNameDialog(context: Context) {
        val nameList = arrayListOf<String>("蓝胖子", "张铁棍", "细柳", "奶团", "赛宝", "王二蛋", "锅盔", "云母")

        val dialog = AlertDialog.Builder(context, R.style.AccountDialogStyle).create()

        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.dialog_pet_name, null)
        val ivClose = dialogView.findViewById<ImageView>(R.id.iv_close)
        val tvName = dialogView.findViewById<TextView>(R.id.tv_name)
        val ivAgain = dialogView.findViewById<ImageView>(R.id.iv_again)

        // nextInt(size) returns 0 to size-1, so with eight names any index from 0 to 7 is valid.
        tvName.text = nameList.get(Random.nextInt(nameList.size))

        ivClose.setOnClickListener { dialog.cancel() }

        ivAgain.setOnClickListener {
            tvName.text = nameList.get(Random.nextInt(nameList.size))
        }

        // Outside touches and the back key both leave the dialog open, so the close image is its
        // only exit.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setView(dialogView)
        dialog.show()
        // Full width and content height. This is applied after show(), whose window setup resets
        // a floating window to content size.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
