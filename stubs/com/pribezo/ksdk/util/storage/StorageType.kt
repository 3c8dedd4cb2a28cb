// Stand-in for the maker's ksdk library (not served by any registry): the kinds of app folders StorageUtil makes.
package com.pribezo.ksdk.util.storage

enum class StorageType(val dirName: String) {
    TYPE_IMAGE("image")
}
