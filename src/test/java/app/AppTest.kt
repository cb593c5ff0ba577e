/*
 * Robolectric tests that drive screens, dialogs and callbacks directly, then assert on visible
 * text, visibility, margins and recorded calls. JUnit makes a new instance per test, so each test
 * gets a freshly set-up MainActivity, its grid and an OrderDialog that is never shown. idle runs
 * queued main-looper work before the assertions. Global objects such as Access and SignInService
 * outlive a test, so tests set them before relying on them.
 */
package app

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.*
import android.widget.*

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import auth.AuthorizationFlow

import cells.PublicationCellInfo.*

import com.google.android.gms.tasks.Tasks
import com.google.android.material.datepicker.c_2
import com.google.firebase.messaging.*
import com.newspaperdirect.pressreader.android.core.Service
import com.newspaperdirect.pressreader.android.onboarding.PublicationCell
import com.newspaperdirect.pressreader.android.ui.OrderDialog
import com.newspaperdirect.pressreader.android.view.CreatePageSetContextView
import com.newspaperdirect.theday.android.R

import common.Access

import data.Record

import dialogs.ProgressPrompt

import java.util.concurrent.*

import onboarding.PublicationsAdapter.DiffCallback

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import pagesets.PageSetAction

import profile.ProfileFragment

import services.showServiceChooser

import signin.*

import subscriptions.SubscriptionsFragment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * MainActivity sets the RecyclerView as its content, so the grid is the first child of the
     * content frame.
     */
    private val grid = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView

    /**
     * Walks depth-first in child order. A TextView adds its text only when View.isShown is true
     * and the text is non-empty. A ViewGroup adds its children's texts, and other views add
     * nothing, so a hidden header description drops out.
     */
    private fun texts(view: View): List<String> = (view as? TextView)?.run { listOf("$text").filter { isShown && it != "" } }
        ?: (view as? ViewGroup)?.run { (0 until childCount).flatMap { texts(getChildAt(it)) } } ?: listOf()

    private fun dialog() = ShadowDialog.getLatestDialog()

    /**
     * Runs what is already queued on the paused main looper, including Tasks continuations, which
     * run on the main thread by default.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * commitNow attaches the fragment over the grid at once, so requireView and requireContext
     * work right after.
     */
    private fun <T : Fragment> added(fragment: T) =
        fragment.also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }

    @Test
    fun startsOnTheOnboardingGrid() {
        println(texts(grid).joinToString("\n"))
        // Expects the first header's title and description, then only the second header's title
        // (its description is hidden, as the next test checks), then the first publication.
        assertEquals(listOf("Welcome", "Pick your titles", "Newspapers", "The Day"), texts(grid).take(4))
    }

    @Test
    fun onboardingRowsAreStyledAndRecycledCellsReset() {
        // Summarises each of the two header rows as title maxLines, title textSize in pixels, and
        // the visibility of the description and the divider.
        val styles = (0..1).map { grid.getChildAt(it) }.map { header ->
            val title = header.findViewById<TextView>(R.id.oem_onboarding_header)
            val shown = listOf(R.id.oem_onboarding_header_description, R.id.oem_onboarding_divider)
            "${title.maxLines} ${title.textSize} " + shown.map { header.findViewById<View>(it).visibility }
        }
        // VISIBLE is 0 and GONE is 8. The first header shows two lines at 32 with a description
        // and no divider; the second shows one line at 22 with only the divider.
        assertEquals(listOf("2 32.0 [0, 8]", "1 22.0 [8, 0]"), styles)
        // Children 0 and 1 are headers, so child 2 is the first publication cell.
        val cell = grid.getChildAt(2) as PublicationCell
        cell.image.tag = 5
        cell.alpha = 0.5f
        cell.isSelected = true
        // Calls the adapter's recycle hook directly instead of scrolling the cell away.
        grid.adapter!!.onViewRecycled(grid.getChildViewHolder(cell))
        // Recycling must zero both tags, including the cell's own tag that this test never set. It
        // must also restore full alpha, clear the selection and leave no visible text.
        assertEquals("0 0 1.0 false []", "${cell.tag} ${cell.image.tag} ${cell.alpha} ${cell.isSelected} ${texts(cell)}")
        // A header keeps its title but gets a new description: DiffCallback must treat it as the
        // same item with changed contents, so the row is updated in place.
        val top = Header(HeaderType.Top, "Top", "")
        val edited = top.copy(description = "New")
        assertTrue(DiffCallback().run { areItemsTheSame(top, edited) && !areContentsTheSame(top, edited) })
    }

    @Test
    fun serviceChooserCallsBackWithTheTappedService() {
        val services = listOf("Alpha", "Beta", "Gamma").map { Service(it) }
        val picked = mutableListOf<Service>()
        showServiceChooser(activity, services) { picked.add(it) }
        // The chooser is expected to be an AlertDialog titled "Select a service" that lists the
        // names in order.
        val chooser = shadowOf(dialog() as AlertDialog)
        assertEquals("Select a service [Alpha, Beta, Gamma]", "${chooser.title} ${chooser.items.toList()}")
        // Index 2 is Gamma. assertSame checks that the exact Service object came back, and single
        // checks that the callback ran exactly once.
        chooser.clickOnItem(2)
        assertSame(services[2], picked.single())
    }

    @Test
    fun tappedPagesSelectAndEnableActions() {
        // Set first, because Access is a global object shared with other tests.
        Access.granted = false
        // The first action is restricted and the second is not; each has its own Selection to
        // receive pages.
        val actions = listOf(true, false).map { PageSetAction("", it, PageSetAction.Selection()) }
        val view = CreatePageSetContextView(activity, 5, actions)
        // Pages are numbered from 1, but children are indexed from 0.
        fun tap(page: Int) = view.pagesView.getChildAt(page - 1).performClick()
        fun state() = "${view.selectionText.text} ${actions.map { it.enabled }} ${actions.map { it.selection!!.pages }}"
        tap(2)
        // Without access, only the unrestricted action is enabled, yet both Selections receive the
        // pages.
        assertEquals("1 page selected [false, true] [[2], [2]]", state())
        tap(4)
        assertEquals("2 pages selected [false, true] [[2, 4], [2, 4]]", state())
        // Access changes before the next tap, and that tap enables the restricted action too.
        Access.granted = true
        tap(4)
        assertEquals("1 page selected [true, true] [[2], [2]]", state())
        tap(2)
        // Deselecting the last page restores the prompt text, disables both actions and empties
        // both Selections.
        assertEquals("Select pages [false, false] [[], []]", state())
    }

    @Test
    fun confirmedUserNameIsKept() {
        val fragment = added(ProfileFragment())
        fragment.saveUserName("reader42")
        // Cancelling the first prompt must not store the name.
        dialog().cancel()
        fragment.saveUserName("reader42")
        idle()
        assertEquals("", fragment.viewModel.userName)
        (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Clicking OK on the second prompt is what stores the name, once posted work has run.
        idle()
        assertEquals("reader42", fragment.viewModel.userName)
    }

    @Test
    fun cancelledProgressPromptClearsTheErrorFlag() {
        val prompts = listOf(ProgressPrompt(activity, ""), ProgressPrompt(activity, ""))
        // Chains the prompts: cancelling the second must also clear the first's flag.
        prompts[1].progressCallback = prompts[0].cancelListener
        prompts.forEach { it.showTooMuchPointsError = true; it.show() }
        prompts[1].cancel()
        idle()
        assertEquals(listOf(false, false), prompts.map { it.showTooMuchPointsError })
    }

    @Test
    fun pickedActionDismissesTheSheetAndRefreshes() {
        val fragment = added(SubscriptionsFragment())
        val model = fragment.viewModel
        // Preloads an error that the refresh must clear, and grants access so the refreshed text
        // is the granted one.
        model.subscriptionError.add("expired")
        Access.granted = true
        fragment.requireView().performClick()
        // The sheet's ListView is the first child of its content frame, and row 0 is the refresh
        // entry.
        val sheet = dialog()
        (sheet.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView).performItemClick(null, 0, 0)
        // Expects the sheet dismissed, "Full access" shown, refreshRequested false and the error
        // list empty.
        assertEquals("false [Full access] false []", "${sheet.isShowing} ${texts(fragment.requireView())} ${model.refreshRequested} ${model.subscriptionError}")
    }

    private val order = OrderDialog(activity)

    /**
     * Measures the banner at exactly 280 px tall, then the logo at the given height, which fires
     * the logo's measure listener. Returns the top margins of the logo and the details. Margins
     * live in layout params, so they carry over between calls on one dialog.
     */
    private fun orderMargins(logoHeight: Int) = with(order.binding) {
        banner!!.measure(0, View.MeasureSpec.makeMeasureSpec(280, View.MeasureSpec.EXACTLY))
        logo.measure(0, View.MeasureSpec.makeMeasureSpec(logoHeight, View.MeasureSpec.EXACTLY))
        listOf(logo, details).map { (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin }
    }

    @Test
    fun orderLogoIsCentredInTheBannerOnceLoaded() {
        assertEquals(listOf(70, 70), orderMargins(100))
        // The logo is INVISIBLE (4) before any drawable is set.
        val hidden = order.binding.logo.visibility
        // Once a drawable is set and the logo is measured again, both the logo and the progress
        // view are expected to read VISIBLE.
        order.binding.logo.setImageDrawable(android.graphics.drawable.ColorDrawable())
        orderMargins(100)
        assertEquals("0 4 0", "${order.findViewById<View>(R.id.order_logo_progress).visibility} $hidden ${order.binding.logo.visibility}")
    }

    @Test
    fun orderLogoMarginRules() {
        // With both flags on, a 250 px logo gives 0 and 0, and a 100 px logo gives 70 and 70.
        val margins = listOf(orderMargins(250), orderMargins(100))
        order.adjustLayout = false
        // With adjustLayout off, the previous 70 and 70 stay untouched, so the order of these
        // calls matters.
        val kept = orderMargins(60)
        order.adjustLayout = true
        // With centring off, a 100 px logo gets 0 and 0.
        order.centerVertically = false
        assertEquals(listOf(0, 0, 70, 70, 70, 70, 0, 0), margins.flatten() + kept + orderMargins(100))
    }

    @Test
    fun premiumAuthorizationRunsItsRequestFirst() {
        val heard = mutableListOf<String>()
        val executor = object : RequestExecutor() {
            // Records each request before the stub executor runs its callback synchronously, so
            // the order in heard is fixed.
            override fun execute(callback: Callback, request: SignInRequest) =
                super.execute(callback, request.also { heard.add("${it.serviceId} ${it.options}") })
        }
        val flow = AuthorizationFlow("svc", mapOf("k" to "v"), true, AuthorizationFlow.Settings("web"), { p, s, m -> heard.add("$p $s $m") }, executor)
        // Not premium: only the listener fires, and no request runs.
        flow.start()
        SignInService.premium = true
        // Premium: the svc request with {k=v} is recorded before the listener reports true.
        flow.start()
        // Reset, because SignInService is global.
        SignInService.premium = false
        assertEquals(listOf("false true web", "svc {k=v}", "true true web"), heard)
    }

    @Test
    fun tasksReachTheirHandlers() {
        val subscriber = a1_2()
        // The continuation built from w_2 with "news" is expected to add that topic to the
        // subscriber.
        val subscribed = Tasks.forResult<Any?>(subscriber).onSuccessTask(w_2("news"))
        val dedup = r0_2()
        // The q0_2 continuations are expected to remove this entry, pass the result through, and
        // keep the very same exception.
        dedup.b["key"] = subscribed
        val failure = Exception()
        val passed = Tasks.forResult<Any?>("done").continueWithTask(q0_2(dedup, "key"))
        val failed = Tasks.forException<Any?>(failure).continueWithTask(q0_2(dedup, "key"))
        val service = Robolectric.buildService(m_2::class.java).create().get()
        // Scheduled an hour ahead, so the future is still pending when the g1_2 listener runs.
        val timeout = ScheduledThreadPoolExecutor(1).schedule({}, 1, TimeUnit.HOURS)
        // k_2 is expected to stop the service, and g1_2 to cancel the pending future.
        Tasks.forResult<Any?>(null).addOnCompleteListener(k_2(service, Intent())).addOnCompleteListener(g1_2(timeout))
        idle()
        assertTrue(subscriber.topics == setOf("news") && subscribed.isSuccessful && dedup.b.isEmpty())
        assertTrue(passed.result == "done" && failed.exception === failure)
        assertTrue(shadowOf(service).isStoppedBySelf && timeout.isCancelled)
    }

    @Test
    fun functionAdaptersCallTheirFunction() {
        val source = io.reactivex.Observable.just(1)
        // g1_2 must return the exact Observable its function gives for 2 and 3.
        assertSame(source, g1_2 { a: Any, b: Any -> source.takeIf { a == 2 && b == 3 } }.apply(2, 3))
        val heard = mutableListOf<Any?>()
        t_2 { a: Any?, b: Any? -> heard.add(a to b) }.accept(1, 2)
        w_2 { a: Any?, b: Any? -> heard.add(a to b) }.accept(3, 4)
        // The two-argument t_2 and w_2 pass both values in order. The one-argument w_2, used as a
        // predicate, returns true for 1 and false for 2.
        assertEquals(listOf(1 to 2, 3 to 4, true, false), heard + listOf(1, 2).map { w_2 { v: Any? -> v == 1 }.test(it) })
    }

    @Test
    fun recordBooleanMustNotBeNull() {
        val reader = Record.Reader(Record(listOf(true, false, null)))
        assertEquals(listOf(true, false), listOf(0, 1).map { c_2.requireBoolean(reader, it, "flag") })
        // A null value throws a NullPointerException whose message names the field: "flag must not
        // be null".
        assertEquals("flag must not be null", assertThrows(NullPointerException::class.java) { c_2.requireBoolean(reader, 2, "flag") }.message)
    }
}
