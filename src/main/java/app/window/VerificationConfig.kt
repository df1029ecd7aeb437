package app.window

import androidx.window.core.SpecificationComputer

object VerificationConfig {
    /**
     * Every caller receives the same QUIET mode from this one place.
     */
    fun getVerificationMode(): SpecificationComputer.VerificationMode = VERIFICATION_MODE
    private val VERIFICATION_MODE = SpecificationComputer.VerificationMode.QUIET
}
