package gallery.ui

import content.ContentFragment

/** A gallery page of photos; its pull-to-refresh reloads it ([refresh]). */
class PhotoListFragment : ContentFragment()
