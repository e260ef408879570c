/*
 * A mutable list of dictionary entries, each a word with its meanings; lookups and removals
 * compare entries by data-class equality of all fields.
 */
package com.ixnevio.voicetyping.voicetexttranslator.models.dictionaryModel

/**
 * Every override only delegates to ArrayList, so this behaves like a plain ArrayList of entries.
 */
class DictionaryModel : ArrayList<DictionaryItemModel>(){

    override val size: Int
        get() = super.size

    override fun indexOf(element: DictionaryItemModel): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: DictionaryItemModel): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): DictionaryItemModel {
        return super.removeAt(index)
    }

    /**
     * Removes only the first equal entry and returns false when none matches.
     */
    override fun remove(element: DictionaryItemModel): Boolean {
        return super.remove(element)
    }

    override fun contains(element: DictionaryItemModel): Boolean {
        return super.contains(element)
    }
}
