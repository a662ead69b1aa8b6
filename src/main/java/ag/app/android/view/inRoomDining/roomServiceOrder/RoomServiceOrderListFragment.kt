/*
 * Shows the room service orders for one booking in a swipe-to-refresh list, and opens an order's
 * detail over the list when it is tapped. onCreateView reads the menu and booking id from the
 * arguments, pulls the PoS API from the application component, and calls getOrders(false) to build
 * the adapter. Later swipes call getOrders(true), which puts a new list into the existing adapter.
 * handleList drops cart items, gives each order a row type and adds marker rows, so that sorting
 * yields the section order the adapter shows. Row callbacks come back through openOrder and
 * showRoomServiceFragment.
 */
package ag.app.android.view.inRoomDining.roomServiceOrder

import ag.app.android.AeroGuestApplication
import ag.app.android.Injection.DaggerIApplicationsComponent.IApplicationsComponentImpl
import ag.app.android.Integration.api.ApiCallback
import ag.app.android.Integration.api.ApiError
import ag.app.android.Integration.api.PoSApi
import ag.app.android.Model.PoS.roomService.RoomServiceMenuModel
import ag.app.android.Model.PoS.roomService.RoomServiceOrderModel
import ag.app.android.Model.Response.ServerErrorResponse
import ag.app.android.R
import ag.app.android.aeroguest.databinding.RoomServiceOrderListBinding
import ag.app.android.view.Base.BaseFragment
import ag.app.android.view.inRoomDining.adapters.RoomServiceOrderListAdapter
import ag.app.android.view.inRoomDining.roomServiceActivity.RoomServiceActivity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import javax.inject.Inject

class RoomServiceOrderListFragment : BaseFragment(), RoomServiceOrderListAdapter.IRoomServiceOrderAdapter {

    lateinit var binding: RoomServiceOrderListBinding
    lateinit var bookingId: String
    lateinit var adapter: RoomServiceOrderListAdapter
    var menu: RoomServiceMenuModel? = null

    @Inject
    lateinit var poSApi: PoSApi

    /**
     * If the first load failed, the adapter was never set, so a later refresh that succeeds takes
     * the else branch and builds it. Errors only stop the spinner on a refresh, so a failed first
     * load leaves the list empty.
     */
    fun getOrders(refresh: Boolean) {
        poSApi.getAllOrdersForBooking(bookingId).enqueue(object : ApiCallback<List<RoomServiceOrderModel>>() {
            override fun onSuccess(result: List<RoomServiceOrderModel>?) {
                val mutableResultList: MutableList<RoomServiceOrderModel> = mutableListOf()
                // The result is copied into a mutable list because handleList removes and adds
                // rows in place.
                result!!.forEach {
                    mutableResultList.add(it)
                }
                if (refresh && this@RoomServiceOrderListFragment::adapter.isInitialized) {
                    // The refresh path reuses the adapter built by an earlier successful load.
                    adapter.list = handleList(mutableResultList)
                    adapter.notifyDataSetChanged()
                    binding.swipeToRefresh.isRefreshing = false
                } else {
                    // The header text comes from the menu rules, or is an empty string when the
                    // menu or its rules are null.
                    val mutableList = handleList(mutableResultList)
                    adapter = RoomServiceOrderListAdapter(
                        mutableList,
                        this@RoomServiceOrderListFragment,
                        menu?.rules?.header ?: ""
                    )
                    binding.list.isNestedScrollingEnabled = false
                    (binding.list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    binding.list.layoutManager = LinearLayoutManager(context)
                    binding.list.adapter = adapter
                    binding.list.setHasFixedSize(false)
                    binding.swipeToRefresh.isRefreshing = false
                }
            }

            override fun onError(error: ApiError) {
                if (refresh) {
                    binding.swipeToRefresh.isRefreshing = false
                }
            }

            override fun onCustomServerError(response: ServerErrorResponse) {
                if (refresh) {
                    binding.swipeToRefresh.isRefreshing = false
                }
            }
        })
    }

    /**
     * Types 0, 1 and 3 are marker rows, 2 is an order that is not complete and 4 is a completed
     * order. For statuses [inCart, placed, completed] the filter gives [2, 4], the markers make
     * [2, 4, 3, 1, 0], and the sort gives [0, 1, 2, 3, 4].
     */
    fun handleList(mutableResultList: MutableList<RoomServiceOrderModel>): MutableList<RoomServiceOrderModel> {
        val iter: MutableIterator<RoomServiceOrderModel> = mutableResultList.iterator()
        while (iter.hasNext()) {
            if (iter.next().status.equals("inCart", true)) {
                iter.remove()
            }
        }

        mutableResultList.forEach {
            when {
                it.status.equals("completed", true) -> it.apply { listItemType = 4 }
                else -> it.apply { listItemType = 2 }
            }
        }

        // Placeholder rows that act as section markers in the adapter
        mutableResultList.add(RoomServiceOrderModel(listItemType = 3))
        mutableResultList.add(RoomServiceOrderModel(listItemType = 1))
        mutableResultList.add(RoomServiceOrderModel(listItemType = 0))
        // sortBy is stable, so orders of the same type keep the order the server sent.
        mutableResultList.sortBy { it.listItemType }

        // Index 2 holds an order only when at least one order is not complete, and then marker 1
        // is removed. In the example this gives [0, 2, 3, 4].
        if (mutableResultList[2].listItemType == 2) {
            mutableResultList.removeAt(1)
        }
        // A last row of type 3 means there are no completed orders, so that marker goes. With no
        // orders at all the result is [0, 1].
        if (mutableResultList[mutableResultList.lastIndex].listItemType == 3) {
            mutableResultList.removeLast()
        }

        return mutableResultList
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RoomServiceOrderListBinding.bind(inflater.inflate(R.layout.room_service_order_list, container, false))
        // The generated component is used directly, so the @Inject field is filled here by hand
        // and not by injection.
        val component = (requireActivity().application as AeroGuestApplication).component as IApplicationsComponentImpl
        poSApi = component.providesPoSApiProvider.get()
        component.fontProvider.get()

        // The typed getSerializable overload exists from API 33. On both paths a missing MenuKey
        // throws.
        menu = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("MenuKey", RoomServiceMenuModel::class.java)!!
        } else {
            arguments?.getSerializable("MenuKey") as RoomServiceMenuModel
        }

        // A booking id is required, and getOrders needs it before it is called below.
        bookingId = arguments?.getString("BookingIdKey")!!

        getOrders(false)

        binding.swipeToRefresh.setColorSchemeResources(R.color.colorPrimaryLight, R.color.AG_Purple, R.color.colorPrimaryDark)
        binding.swipeToRefresh.setSlingshotDistance(500)
        binding.swipeToRefresh.setOnRefreshListener { getOrders(true) }

        return binding.rootView
    }

    override fun openOrder(model: RoomServiceOrderModel) {
        val menu = menu ?: RoomServiceMenuModel()
        val bundle = Bundle()
        bundle.putSerializable("OrderKey", model)
        bundle.putSerializable("MenuKey", menu)
        val nextFrag = RoomServiceOrderFragment().apply { arguments = bundle }
        val transaction = childFragmentManager.beginTransaction().apply {
            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right)
            // The detail fragment is added on top of the list in frameLayout, not swapped in. The
            // back stack entry lets Back pop it.
            add(binding.frameLayout.id, nextFrag, "RoomServiceOrderFragment")
            addToBackStack("RoomServiceOrderFragment")
        }
        // commitAllowingStateLoss does not throw after the state is saved, but the transaction can
        // then be lost when the fragment is restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * The call is forwarded only when the host is RoomServiceActivity. In any other host it does
     * nothing.
     */
    override fun showRoomServiceFragment() {
        if (activity is RoomServiceActivity) {
            (activity as RoomServiceActivity).showRoomServiceFragment()
        }
    }

    companion object

}
