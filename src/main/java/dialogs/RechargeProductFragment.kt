/*
 * A three-column grid of recharge products, built as a bare RecyclerView. initView wires taps to
 * ClickHandler and asks the view model for pay info. Each payInfo update replaces both productList
 * and the adapter's rows.
 */
package dialogs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import clicks.ClickHandler
import com.live.lib.base.model.Product
import product.ProductAdapter
import recharge.RechargeViewModel

/** The diamond products to pick one from; the picked one is marked. */
class RechargeProductFragment : BaseFragment() {
    val productAdapter = ProductAdapter()
    var productList: List<Product>? = null
    /**
     * -1 means no product is picked; it is reset whenever a new product list arrives, so an old
     * index never points into a new list.
     */
    var selectedIndex = -1
    private lateinit var viewModel: RechargeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View =
        RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = productAdapter
        }

    override fun initViewModel() {
        viewModel = getViewModel(RechargeViewModel::class.java)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        productAdapter.setOnItemClickListener(ClickHandler(this))
        viewModel.loadPayInfo()
    }

    override fun observeData() {
        viewModel.payInfo.observe(viewLifecycleOwner) {
            productList = it.productList
            selectedIndex = -1
            productAdapter.setList(productList)
        }
    }
}
