package app.common2

class ListUtils {

    companion object {
        fun <T> isEmpty(list: Collection<T>?): Boolean = list == null || list.isEmpty()
    }
}
