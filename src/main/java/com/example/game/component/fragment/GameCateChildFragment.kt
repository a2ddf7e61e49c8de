/*
 * Shows one game category as a refreshable list. The category id comes from the fragment's
 * arguments, a repository request fetches its games, and the result reaches the adapter through
 * the view model's cateLiveData. The first load starts once the observers are registered, and
 * every pull-to-refresh repeats it. A result and an error both end the refresh spinner.
 */
package com.example.game.component.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.GameProviderAdapter
import app.base.BaseFragment
import app.binding.FragmentGameCateChildBinding
import com.blankj.utilcode.util.ToastUtils
import com.example.game.R
import viewmodel.GameViewModel

/** A game category's page of the game home: its banner, recommended and sorted games. */
class GameCateChildFragment : BaseFragment() {
    lateinit var binding: FragmentGameCateChildBinding
    lateinit var viewModel: GameViewModel
    val adapter = GameProviderAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View =
        FragmentGameCateChildBinding.bind(inflater.inflate(R.layout.fragment_game_cate_chiild, container, false)).also { binding = it }.root

    override fun initViewModel() {
        viewModel = getViewModel(GameViewModel::class.java)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // Load-more is off, so the list is always one full request, and each result replaces the
        // whole list through setList.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { load() }
    }

    override fun observeViewModel() {
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            ToastUtils.showShort(it.errorMessage)
        }
        viewModel.cateLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            adapter.setList(it)
        }
        load()
    }

    private fun load() {
        val repository = viewModel.repository
        // requireArguments throws if the fragment was created without arguments, and a bundle
        // lacking TYPE gives getInt's default, category 0.
        repository.request({ repository.gameCate(requireArguments().getInt(TYPE)) }, { viewModel.cateLiveData.value = it })
    }

    companion object {
        const val TYPE = "advert_type_id"
    }
}
