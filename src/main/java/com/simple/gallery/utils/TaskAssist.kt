package com.simple.gallery.utils

/** The gallery's downloads are kept as the games' are. */
typealias TaskAssist = com.example.game.utils.TaskAssist
