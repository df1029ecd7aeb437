/*
 * Defines three animation stages, in declared order Intro, Display, Outro.
 */
package com.zenrarix.android.ui.tv.composable

enum class AnimationStage { Intro, Display, Outro }
