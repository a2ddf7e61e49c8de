/*
 * Builds the game home's tabs from the index request. When indexLiveData delivers, one child
 * fragment is made per category, with its advert_type_id in the arguments, and the pager and
 * indicator are wired to those fragments. The request is sent only after the observers are
 * registered, so its result finds an observer.
 */
package com.example.game.component.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.base.BaseFragment
import app.binding.FragmentGameCateBinding
import com.blankj.utilcode.util.ToastUtils
import com.example.game.R
import ext.bindFragments
import ext.bindIndicator
import indicator.setupIndicator
import viewmodel.GameViewModel

/** The game home: a tab per game category, each page a [GameCateChildFragment]. */
class GameCateFragment : BaseFragment() {
    lateinit var binding: FragmentGameCateBinding
    lateinit var viewModel: GameViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View =
        FragmentGameCateBinding.bind(inflater.inflate(R.layout.fragment_game_cate, container, false)).also { binding = it }.root

    override fun initViewModel() {
        viewModel = getViewModel(GameViewModel::class.java)
    }

    override fun observeViewModel() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) { ToastUtils.showShort(it.errorMessage) }
        viewModel.indexLiveData.observe(viewLifecycleOwner) { index ->
            val cates = index.dataList.orEmpty()
            binding.viewPager.bindFragments(this, cates.map { GameCateChildFragment().apply { arguments = bundleOf(GameCateChildFragment.TYPE to it.advert_type_id) } })
            binding.viewPager.setupIndicator(requireContext(), cates.map { it.advert_type_name }, binding.indicator, false, 1.0f, 16)
            // Bound after setupIndicator has given the indicator its titles.
            binding.viewPager.bindIndicator(binding.indicator)
        }
        val repository = viewModel.repository
        repository.request({ repository.gameIndex() }, { viewModel.indexLiveData.value = it })
    }
}
