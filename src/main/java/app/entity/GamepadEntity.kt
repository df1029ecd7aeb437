/*
 * Room entity holding one controller's button and axis mapping, one row per product, vendor and
 * Android version. Every property is private, so other code reads the columns only through the
 * explicit getters. equals and hashCode cover all 25 properties, and toString prints the LB, RB,
 * LT and RT column names instead of the property names.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key lets the same product and vendor pair store a separate mapping for each
 * Android version; a second row with all three values equal collides on the primary key.
 */
@Entity(tableName = "AbyaGamepad", primaryKeys = ["productId", "vendorId", "androidVersion"])
class GamepadEntity(
    private val productId: Int,
    private val vendorId: Int,
    private val androidVersion: Int,

    @ColumnInfo(name = "LB")
    private val leftBumper: Int?,
    @ColumnInfo(name = "RB")
    private val rightBumper: Int?,
    @ColumnInfo
    private val view: Int?,
    @ColumnInfo
    private val menu: Int?,
    @ColumnInfo
    private val buttonY: Int?,
    @ColumnInfo
    private val buttonX: Int?,
    @ColumnInfo
    private val buttonA: Int?,
    @ColumnInfo
    private val buttonB: Int?,
    @ColumnInfo
    private val stickButtonR: Int?,
    @ColumnInfo
    private val stickButtonL: Int?,
    @ColumnInfo(name = "LT")
    private val leftTrigger: Int?,
    @ColumnInfo(name = "RT")
    private val rightTrigger: Int?,
    @ColumnInfo
    private val stickLX: Int?,
    @ColumnInfo
    private val stickLY: Int?,
    @ColumnInfo
    private val stickRX: Int?,
    @ColumnInfo
    private val stickRY: Int?,
    @ColumnInfo
    private val dpadTop: Int?,
    @ColumnInfo
    private val dpadBot: Int?,
    @ColumnInfo
    private val dpadLeft: Int?,
    @ColumnInfo
    private val dpadRight: Int?,

    @ColumnInfo
    private val productName: String?,

    @ColumnInfo
    private val isDefault: Boolean?
) {
    /**
     * Kotlin generates no getter for a private val, so these functions are the accessors that Room
     * and callers use; the three key getters return non-null Int and the rest pass nulls through
     * unchanged.
     */
    fun getAndroidVersion(): Int {
        return androidVersion
    }

    fun getButtonA(): Int? {
        return buttonA
    }

    fun getButtonB(): Int? {
        return buttonB
    }

    fun getButtonX(): Int? {
        return buttonX
    }

    fun getButtonY(): Int? {
        return buttonY
    }

    fun getDpadBot(): Int? {
        return dpadBot
    }

    fun getDpadLeft(): Int? {
        return dpadLeft
    }

    fun getDpadRight(): Int? {
        return dpadRight
    }

    fun getDpadTop(): Int? {
        return dpadTop
    }

    fun getLeftBumper(): Int? {
        return leftBumper
    }

    fun getLeftTrigger(): Int? {
        return leftTrigger
    }

    fun getMenu(): Int? {
        return menu
    }

    fun getProductId(): Int {
        return productId
    }

    fun getProductName(): String? {
        return productName
    }

    fun getRightBumper(): Int? {
        return rightBumper
    }

    fun getRightTrigger(): Int? {
        return rightTrigger
    }

    fun getStickButtonL(): Int? {
        return stickButtonL
    }

    fun getStickButtonR(): Int? {
        return stickButtonR
    }

    fun getStickLX(): Int? {
        return stickLX
    }

    fun getStickLY(): Int? {
        return stickLY
    }

    fun getStickRX(): Int? {
        return stickRX
    }

    fun getStickRY(): Int? {
        return stickRY
    }

    fun getVendorId(): Int {
        return vendorId
    }

    fun getView(): Int? {
        return view
    }

    /**
     * Nullable Boolean, so a row can hold true, false or no value at all; callers must handle all
     * three.
     */
    fun getIsDefault(): Boolean? {
        return isDefault
    }


    /**
     * Compares every column, not only the key, so two rows for the same product, vendor and
     * Android version that differ in one button are unequal; nullable columns match when both are
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GamepadEntity) return false

        if (productId != other.productId) return false
        if (vendorId != other.vendorId) return false
        if (androidVersion != other.androidVersion) return false
        if (leftBumper != other.leftBumper) return false
        if (rightBumper != other.rightBumper) return false
        if (view != other.view) return false
        if (menu != other.menu) return false
        if (buttonY != other.buttonY) return false
        if (buttonX != other.buttonX) return false
        if (buttonA != other.buttonA) return false
        if (buttonB != other.buttonB) return false
        if (stickButtonR != other.stickButtonR) return false
        if (stickButtonL != other.stickButtonL) return false
        if (leftTrigger != other.leftTrigger) return false
        if (rightTrigger != other.rightTrigger) return false
        if (stickLX != other.stickLX) return false
        if (stickLY != other.stickLY) return false
        if (stickRX != other.stickRX) return false
        if (stickRY != other.stickRY) return false
        if (dpadTop != other.dpadTop) return false
        if (dpadBot != other.dpadBot) return false
        if (dpadLeft != other.dpadLeft) return false
        if (dpadRight != other.dpadRight) return false
        if (productName != other.productName) return false
        if (isDefault != other.isDefault) return false

        return true
    }

    /**
     * Folds each property in declaration order as result = 31 * result + hash, with a null
     * property adding 0; example: productId 1 and vendorId 2 give 31 + 2 = 33 before
     * androidVersion is folded in. Any property added to equals must also be added here so that
     * equal objects keep hashing alike.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + vendorId.hashCode()
        result = 31 * result + androidVersion.hashCode()
        result = 31 * result + (leftBumper?.hashCode() ?: 0)
        result = 31 * result + (rightBumper?.hashCode() ?: 0)
        result = 31 * result + (view?.hashCode() ?: 0)
        result = 31 * result + (menu?.hashCode() ?: 0)
        result = 31 * result + (buttonY?.hashCode() ?: 0)
        result = 31 * result + (buttonX?.hashCode() ?: 0)
        result = 31 * result + (buttonA?.hashCode() ?: 0)
        result = 31 * result + (buttonB?.hashCode() ?: 0)
        result = 31 * result + (stickButtonR?.hashCode() ?: 0)
        result = 31 * result + (stickButtonL?.hashCode() ?: 0)
        result = 31 * result + (leftTrigger?.hashCode() ?: 0)
        result = 31 * result + (rightTrigger?.hashCode() ?: 0)
        result = 31 * result + (stickLX?.hashCode() ?: 0)
        result = 31 * result + (stickLY?.hashCode() ?: 0)
        result = 31 * result + (stickRX?.hashCode() ?: 0)
        result = 31 * result + (stickRY?.hashCode() ?: 0)
        result = 31 * result + (dpadTop?.hashCode() ?: 0)
        result = 31 * result + (dpadBot?.hashCode() ?: 0)
        result = 31 * result + (dpadLeft?.hashCode() ?: 0)
        result = 31 * result + (dpadRight?.hashCode() ?: 0)
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (isDefault?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the table name and the LB, RB, LT and RT column names rather than the Kotlin property
     * names, so the output matches the stored schema.
     */
    override fun toString(): String {
        return "AbyaGamepad(productId=$productId, vendorId=$vendorId, androidVersion=$androidVersion, LB=$leftBumper, RB=$rightBumper, view=$view, menu=$menu, buttonY=$buttonY, buttonX=$buttonX, buttonA=$buttonA, buttonB=$buttonB, stickButtonR=$stickButtonR, stickButtonL=$stickButtonL, LT=$leftTrigger, RT=$rightTrigger, stickLX=$stickLX, stickLY=$stickLY, stickRX=$stickRX, stickRY=$stickRY, dpadTop=$dpadTop, dpadBot=$dpadBot, dpadLeft=$dpadLeft, dpadRight=$dpadRight, productName=$productName, isDefault=$isDefault)"
    }


}
