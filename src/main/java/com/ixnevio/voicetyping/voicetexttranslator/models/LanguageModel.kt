/*
 * Immutable description of a language: its code, name, dialect and native name.
 */
package com.ixnevio.voicetyping.voicetexttranslator.models

data class LanguageModel(val code: String, val name: String, val dialect: String, val nativeName: String)
