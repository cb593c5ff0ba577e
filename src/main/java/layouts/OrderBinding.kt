/*
 * Looks up the order layout's views once, from root. banner may be absent, while details and logo
 * are declared non-null. LogoLoader only sets the visibility of the logo and of the
 * order_logo_progress view.
 */
package layouts

import android.view.View

import com.newspaperdirect.pressreader.android.view.OrderImageView
import com.newspaperdirect.theday.android.R

class OrderBinding(root: View) {
    val banner: View? = root.findViewById(R.id.order_banner)
    val details: View = root.findViewById(R.id.order_details)
    val logo: OrderImageView = root.findViewById(R.id.order_logo)
    val logoLoader: LogoLoader? = LogoLoader(logo, root.findViewById(R.id.order_logo_progress))

    class LogoLoader(private val logo: View, private val progress: View) {
        fun setLogoProgressVisibility(visibility: Int) {
            progress.visibility = visibility
        }

        fun setLogoVisibility(visibility: Int) {
            logo.visibility = visibility
        }
    }
}
