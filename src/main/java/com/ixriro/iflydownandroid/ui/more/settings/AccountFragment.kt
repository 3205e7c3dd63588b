/*
 * Shows the signed-in account's plan, renewal date and contact links, and drives logout and plan
 * re-checks through AccountViewModel. The fragment observes three LiveData streams from the view
 * model and binds its views, then asks for the account with queryAccount. Each received
 * AccountItem fills the screen and keeps the user-centre URL, username and device identifier that
 * the buttons later use. A null refresh result and the logout button take the same path: log out,
 * leave the screen, set both download limits back to 1 and copy the view model's account into
 * UserManager.
 */
package com.ixriro.iflydownandroid.ui.more.settings

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager

import com.ixriro.iflydownandroid.R
import com.ixriro.iflydownandroid.UserManager.account
import com.ixriro.iflydownandroid.database.models.AccountItem
import com.ixriro.iflydownandroid.database.viewmodel.AccountViewModel
import com.ixriro.iflydownandroid.util.FirebaseUtils
import com.ixriro.iflydownandroid.util.getUserDeviceFlag
import com.google.android.material.button.MaterialButton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AccountFragment : Fragment() {
    private lateinit var accountViewModel: AccountViewModel

    private lateinit var btLogOut :MaterialButton
    private lateinit var btUserCenter :Button
    private lateinit var btUpdateUserStatus : Button
    private lateinit var tvUsername:TextView
    private lateinit var tvVipState:TextView
    private lateinit var tvVipTime:TextView
    private lateinit var tvRegister:TextView
    private lateinit var tvHomePage:TextView
    private lateinit var tvContactUs:TextView
    private lateinit var tvContact:TextView
    private lateinit var llVipTime:LinearLayout
    //loading
    private lateinit var loadingBackground:FrameLayout
    //Account url
    private var userCenterUrl:String? = null
    /**
     * Stays null until refreshData runs. Until then the update button does nothing.
     */
    private var username:String? = null
    private var deviceIdentifier:String? = null
    private lateinit var sp: SharedPreferences
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        accountViewModel = ViewModelProvider(this)[AccountViewModel::class.java]
        // Set here, before any observer that writes to these preferences is registered in
        // onViewCreated.
        sp = PreferenceManager.getDefaultSharedPreferences(requireContext())
        return inflater.inflate(R.layout.fragment_account,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A refresh result hides the loading overlay, whichever value arrives. A null value is
        // handled like a logout.
        accountViewModel.refreshData.observe(viewLifecycleOwner){
            loadingBackground.visibility = View.GONE
            if (it != null){
                refreshData(it)
            }else{
                accountViewModel.logOut()
                requireActivity().onBackPressedDispatcher.onBackPressed()
                sp.edit()
                    .putInt("concurrent_downloads", 1)
                    .putInt("concurrent_fragments", 1)
                    .apply()
                lifecycleScope.launch {
                    withContext(Dispatchers.IO){
                        accountViewModel.account?.let {
                            account = it
                        }
                    }
                }
            }
        }
        // LiveData delivers values only once the view lifecycle is STARTED, which comes after
        // onViewCreated returns. So the views bound further down are ready before refreshData
        // touches them.
        accountViewModel.getAccountItem.observe(viewLifecycleOwner){
            refreshData(it)
        }
        accountViewModel.getAccountUserName.observe(viewLifecycleOwner){
            // An empty name skips both the analytics event and emptyUser.
            if (it.isNotEmpty()){
                // Any exception from building or logging the event is swallowed, so emptyUser
                // still runs.
                try {
                    val bundle = Bundle()
                    // only the part before the '@' of an e-mail login is reported
                    val name = if (it.contains("@")) it.substringBefore("@") else it
                    bundle.putString("user_flag", getUserDeviceFlag())
                    bundle.putString("login_time", FirebaseUtils.getCurrentTime())
                    bundle.putString("username", name)
                    FirebaseUtils.filebaseAnalytics.logEvent("ifly_account_logout", bundle)
                } catch (e: Exception) {
                }
                accountViewModel.emptyUser(it)
            }
        }
        btLogOut = view.findViewById(R.id.bt_log_out)
        btUserCenter = view.findViewById(R.id.bt_user_center)
        btUpdateUserStatus = view.findViewById(R.id.bt_update_user_status)
        tvUsername = view.findViewById(R.id.tv_username)
        tvVipState = view.findViewById(R.id.tv_vipState)
        tvVipTime = view.findViewById(R.id.tv_vipTime)
        tvRegister = view.findViewById(R.id.tv_register)
        tvHomePage = view.findViewById(R.id.tv_home_page)
        tvContactUs = view.findViewById(R.id.tv_contact_us)
        tvContact = view.findViewById(R.id.tv_contact)
        llVipTime = view.findViewById(R.id.vip_time)
        loadingBackground = view.findViewById(R.id.loading_background)
        // Called after every view is bound and every observer is registered.
        accountViewModel.queryAccount()
        tvHomePage.text = "https://homepage.example"
        tvContactUs.text = "support@homepage.example"
        tvContact.text = "https://homepage.example/contact"
        tvHomePage.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://homepage.example")))
        }
        tvContactUs.setOnClickListener {
            val emailIntent = Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
                putExtra(Intent.EXTRA_EMAIL, arrayOf("support@homepage.example"))

            }
            // If no installed app can handle the intent, the click does nothing.
            if (emailIntent.resolveActivity(requireActivity().packageManager) != null) {
                startActivity(Intent.createChooser(emailIntent, getString(R.string.choose_email_app)))
            }
        }
        tvContact.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://homepage.example/contact")))
        }
        btUserCenter.setOnClickListener {
            userCenterUrl?.let {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
        }
        btUpdateUserStatus.setOnClickListener {
            // Both values come only from refreshData, so this stays a no-op until an AccountItem
            // has arrived. The overlay shown here is hidden by the next refreshData emission.
            if (username != null && deviceIdentifier != null) {
                loadingBackground.visibility = View.VISIBLE
                accountViewModel.checkPro(username!!, deviceIdentifier!!)
            }

        }

        btLogOut.setOnClickListener {
            accountViewModel.logOut()
            requireActivity().onBackPressedDispatcher.onBackPressed()
            // Both concurrency settings go back to 1 on logout. The null-refresh path in
            // onViewCreated writes the same values.
            sp.edit()
                .putInt("concurrent_downloads", 1)
                .putInt("concurrent_fragments", 1)
                .apply()
            lifecycleScope.launch {
                // The view model's account is read on the IO dispatcher. UserManager.account is
                // only overwritten when that value is non-null.
                withContext(Dispatchers.IO){
                    accountViewModel.account?.let {
                        account = it
                    }
                }
            }
        }
        tvRegister.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://pricing.example/android-pricing")))
        }
    }

    /**
     * Both the account query and the refresh result feed this method. It also stores the fields
     * that the user-centre and update buttons read.
     */
    private fun refreshData(it:AccountItem){
        tvUsername.text = it.username
        if (it.pro){
            // Anything from the first "(" onward is cut off. For example, "Pro (Yearly)" shows as
            // "Pro " with its trailing space kept, and a name without "(" shows in full. Pro
            // accounts hide the register link, while others keep it visible.
            tvVipState.text = it.planName.substringBefore("(")
            tvRegister.visibility = View.INVISIBLE
        }else{
            tvVipState.text = it.planName.substringBefore("(")
            tvRegister.visibility = View.VISIBLE
        }
        // With no billing date the date row is hidden, and tvVipTime holds the auto-renew text for
        // pro accounts or the expiry text otherwise. With a date, the row is shown with the date
        // as received.
        val expire = if (it.nextBillingDate.isEmpty()){
            llVipTime.visibility = View.GONE
            if (it.pro) {
                getString(R.string.auto_renew)
            } else
                getString(R.string.text_vip_expire)
        }else{
            llVipTime.visibility = View.VISIBLE
             it.nextBillingDate
        }
        tvVipTime.text = expire
        userCenterUrl = it.userCenter
        username = it.username
        deviceIdentifier = it.deviceIdentifier
    }
}
