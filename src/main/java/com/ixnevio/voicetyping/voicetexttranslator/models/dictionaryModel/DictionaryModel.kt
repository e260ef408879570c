package com.ixnevio.voicetyping.voicetexttranslator.models.dictionaryModel

/**
 * Every override only delegates to ArrayList, so this behaves like a plain ArrayList of entries.
 * removeAt takes an index despite its parameter name.
 */
class DictionaryModel : ArrayList<DictionaryItemModel>(){

    override val size: Int
        get() = super.size

    override fun indexOf(dictionaryModel: DictionaryItemModel): Int {
        return super.indexOf(dictionaryModel)
    }

    override fun lastIndexOf(dictionaryModel: DictionaryItemModel): Int {
        return super.lastIndexOf(dictionaryModel)
    }

    override fun removeAt(dictionaryModel: Int): DictionaryItemModel {
        return super.removeAt(dictionaryModel)
    }

    override fun remove(element: DictionaryItemModel): Boolean {
        return super.remove(element)
    }

    override fun contains(element: DictionaryItemModel): Boolean {
        return super.contains(element)
    }
}
