/*
 * Fills the home tab from separate HomePresenter queries sent together in initData; each answering
 * show method draws its own part, so parts appear in whatever order the answers arrive. The
 * subject, product and activity parts share one list, sections, whose order showSection keeps
 * fixed. The unread badge is asked for at start and again when the message list returns with
 * RESULT_OK. initView must run before any section answer, because showSection reads
 * activitiesTitle.
 */
package com.belnetro.yzy.ui.fragment.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.belnetro.yzy.MainActivity
import com.belnetro.yzy.R
import com.belnetro.yzy.entity.BannerEntity
import com.belnetro.yzy.entity.HomeActivityEntity
import com.belnetro.yzy.entity.HomeFirstReleaseEntity
import com.belnetro.yzy.entity.HomeInformationStarEntity
import com.belnetro.yzy.entity.HomeShopEntity
import com.belnetro.yzy.entity.HomeTopicEntity
import com.belnetro.yzy.entity.UnreadMessageEntity
import com.belnetro.yzy.entity.bean.home.HomeActivityItemBean
import com.belnetro.yzy.entity.bean.home.HomeDelicateItemBean
import com.belnetro.yzy.entity.bean.home.HomeTitleItemBean
import com.belnetro.yzy.ui.activity.MessageListActivity
import com.belnetro.yzy.ui.activity.information.InformationDetalisActivity
import com.belnetro.yzy.ui.adapter.InformationlSearchAdapter
import com.belnetro.yzy.ui.mvp.contract.HomeFragmentContract
import com.belnetro.yzy.ui.presenter.HomePresenter
import com.belnetro.yzy.utlis.GlideImageLoader
import com.belnetro.yzy.utlis.SignUtils
import com.belnetro.yzy.utlis.UserUtils
import com.example.module_base.base.BaseAdapterKotlin
import com.example.module_base.recyclerview.BaseBean
import com.example.module_base.util.LoadingDialogUtil
import com.example.module_base.utils.recyclerview.RViewHolder
import com.obbedex.common.base.BaseFragment
import com.youth.banner.Banner

/**
 * The 2.6.x home page (MainActivity's first tab while TypeUtil.isNewType(); its classic link turns
 * the tab to RecommendFragment): the information banner, the subject and product strips, the support activities, the exclusive first releases and
 * the idol news, each filled by its own HomePresenter query, with the unread message badge; a
 * banner tap opens its item as the classic home's does.
 */
class HomeFragment : BaseFragment<HomePresenter, HomeFragmentContract.Model>(), HomeFragmentContract.View {
    /**
     * Holder beans kept for the fragment's life; each answer replaces their content, and the same
     * object is removed and put back in sections.
     */
    private val topic = HomeDelicateItemBean()
    private val shop = HomeDelicateItemBean()
    private val activities = HomeActivityItemBean()
    private lateinit var activitiesTitle: HomeTitleItemBean
    /**
     * Shared with the sections adapter, so changes here show after notifyDataSetChanged.
     */
    private val sections = ArrayList<BaseBean>()
    private val news = InformationlSearchAdapter()
    /**
     * Marks the message-list launch so onActivityResult refreshes the badge only on that return.
     */
    private val messageRequestCode = 10000

    override fun getLayoutId() = R.layout.fragment_home

    override fun initView() {
        presenter.attach(this, model)
        val list = rootView.findViewById<RecyclerView>(R.id.home_rv_sections)
        list.layoutManager = LinearLayoutManager(activity)
        // activity!! throws if the fragment is not attached when initView runs.
        list.adapter = object : BaseAdapterKotlin(activity!!, sections) {
            override fun bindData(holder: RViewHolder, item: BaseBean, position: Int) {}
        }
        activitiesTitle = HomeTitleItemBean(getString(R.string.recommend_support), true)
        showTitle(R.id.home_rv_first_release_title, HomeTitleItemBean(getString(R.string.home_first_release), true))
        showTitle(R.id.home_rv_information_title, HomeTitleItemBean(getString(R.string.home_information), true))
        val newsList = rootView.findViewById<RecyclerView>(R.id.home_rv_information)
        newsList.layoutManager = LinearLayoutManager(activity)
        newsList.adapter = news
        // Opens the tapped news item's detail screen with its id, picture and the fixed type
        // "Information".
        news.setOnItemClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.putString("shopcommon_id", news.data[position].shopcommonId)
            bundle.putString("image_url", news.data[position].subPictureUrl)
            bundle.putString("shop_type", "Information")
            openActivity(InformationDetalisActivity::class.java, bundle)
        }
        // Does nothing when the host is not a MainActivity.
        rootView.findViewById<View>(R.id.home_tv_classic).setOnClickListener { (activity as? MainActivity)?.showClassicHome() }
        rootView.findViewById<View>(R.id.home_iv_message).setOnClickListener {
            // Opens the message list only when loginOrRedirect reports a signed-in user.
            if (UserUtils.loginOrRedirect(activity)) openActivityForResult(MessageListActivity::class.java, messageRequestCode)
        }
    }

    override fun initData() {
        // The loading dialog is shown before all queries are sent at once; stopLoading dismisses
        // it.
        LoadingDialogUtil.getInstance().show(activity, 5000)
        presenter.queryBanner()
        presenter.queryTopic()
        presenter.queryShop()
        presenter.queryActivity()
        presenter.queryFirstRelease()
        presenter.queryInformationStar()
        queryUnreadMessage()
    }

    /** The badge's count, asked again when the message list returns (as RecommendFragment does). */
    private fun queryUnreadMessage() {
        // Skipped when signed out, leaving the badge as it is.
        if (UserUtils.isLoggedIn()) {
            val map = HashMap<String, Any>()
            map["virtualuser_id"] = UserUtils.getVirtualUserId()
            map["FKEY"] = SignUtils.getFkey()
            presenter.queryUnreadMessage(map)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == messageRequestCode) queryUnreadMessage()
    }

    override fun showBanner(entity: BannerEntity) {
        // One banner page per item's pic_url in order; a tap is routed by
        // RecommendFragment.bannerRouting with the same entity.
        rootView.findViewById<Banner>(R.id.home_banner).setImages(entity.datas.map { it.pic_url })
                .setImageLoader(GlideImageLoader()).setOnBannerListener(RecommendFragment.bannerRouting(this, entity)).start()
    }

    override fun showTopic(entity: HomeTopicEntity) {
        topic.topic = entity
        showSection(topic, 0)
    }

    override fun showShop(entity: HomeShopEntity) {
        shop.shop = entity
        showSection(shop, 1)
    }

    override fun showActivity(entity: HomeActivityEntity) {
        // The activity part places its title row first, at ranks 2 and 3.
        activities.item = entity.datas
        showSection(activitiesTitle, 2)
        showSection(activities, 3)
    }

    /** A section title whose 更多 opens the section's full list. */
    private fun showTitle(id: Int, title: HomeTitleItemBean) {
        val list = rootView.findViewById<RecyclerView>(id)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = object : BaseAdapterKotlin(activity!!, arrayListOf<BaseBean>(title)) {
            override fun bindData(holder: RViewHolder, item: BaseBean, position: Int) {}
        }
    }

    /** Sections keep their order (subjects, products, activities) whichever answer comes first. */
    private fun showSection(bean: BaseBean, order: Int) {
        // rank gives each bean's fixed place; the insert index counts the beans already shown that
        // rank before this one. E.g. with only shop shown, topic (order 0) goes at 0; the title
        // (order 2) then goes after both, at 2. Removing first means a repeated answer moves the
        // bean instead of adding it twice.
        val rank = listOf(topic, shop, activitiesTitle, activities)
        sections.remove(bean)
        sections.add(sections.count { rank.indexOf(it) < order }, bean)
        rootView.findViewById<RecyclerView>(R.id.home_rv_sections).adapter?.notifyDataSetChanged()
    }

    override fun showFirstRelease(entity: HomeFirstReleaseEntity) {
        // Names one per line in a single text view; an empty list leaves it blank.
        rootView.findViewById<TextView>(R.id.home_tv_first_release).text = entity.datas.joinToString("\n") { it.exclusiveName }
    }

    override fun showInformationStar(entity: HomeInformationStarEntity) {
        news.setNewData(entity.datas)
    }

    override fun showUnreadMessage(entity: UnreadMessageEntity) {
        val badge = rootView.findViewById<TextView>(R.id.home_tv_unread)
        // Hidden at zero; 99 or more shows "99+", e.g. 150 shows "99+" and 42 shows "42".
        badge.visibility = if (entity.notReadCount > 0) View.VISIBLE else View.GONE
        badge.text = if (entity.notReadCount >= 99) "99+" else entity.notReadCount.toString()
    }

    override fun showLoading(title: String?) {
        // Same dialog and argument as initData.
        LoadingDialogUtil.getInstance().show(activity, 5000)
    }

    override fun stopLoading() {
        LoadingDialogUtil.getInstance().dismiss()
    }

    override fun showErrorTip(msg: String?) {
        onError(msg)
    }
}
