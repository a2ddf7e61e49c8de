/*
 * Treats each emitted value as a tag id and selects every matching tag in the fragment's adapter,
 * recording its index and reporting whether the tag changed.
 */
package app.home

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.StringUtils
import com.simple.player.bean.GroupConfigBeanItem

class TagSelectObserver<T>(private val fragment: VideoTagFragment) : Observer<T> {
    override fun onChanged(value: T) {
        val position = value as String
        var index = 0
        fragment.tagAdapter.data.takeIf {
            it.isNotEmpty()
        }?.forEach { item ->
            val item = item as GroupConfigBeanItem
            // With tags [a, b, c], value b and selectedTag a, this sets selectedPosition to 1 and
            // selectedTag to b, then calls onTagSelected(true); sending b again calls it with
            // false.
            if(StringUtils.equals(item.tagId, position)){
                fragment.selectedPosition = index
                val type = item.tagType ?: ""
                if (StringUtils.equals(item.tagId, fragment.selectedTag)){
                    fragment.onTagSelected(false, type)
                }else{
                    fragment.selectedTag = position
                    fragment.onTagSelected(true, type)
                }
            }
            index++
        }
    }

}
