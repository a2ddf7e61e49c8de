/*
 * Lists the loaded countries as rows of the name, then a plus sign and the code, such as name +44
 * for code 44. Tapping a row returns that country with RESULT_OK and finishes; going back without
 * a pick leaves the default canceled result.
 */
package com.live.lib.countrypicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.blankj.utilcode.util.GsonUtils

/** Picks a country: the result carries it as JSON in the "country" extra. */
class PickActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Country.load(this)
        // The list is a snapshot copy, so positions stay matched to the rows even if destroy
        // clears the shared list while this screen is open.
        val countries = Country.countries.toList()
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(this@PickActivity, android.R.layout.simple_list_item_1, countries.map { "${it.name} +${it.code}" })
            setOnItemClickListener { _, _, position, _ ->
                setResult(RESULT_OK, Intent().putExtra("country", GsonUtils.toJson(countries[position])))
                finish()
            }
        })
    }
}
