/*
 * Walks the pet food flow under Robolectric. The food tab's dog and cat lists toggle, and each
 * food opens its detail. Buying opens the order, an added address fills it and paying reports no
 * stock. The pet article screen shows its first picture and its HTML text.
 */
package com.zaltavia.app

import android.app.Activity
import android.content.Intent
import com.zaltavia.module_pet.Pet_AddAddressActivity
import com.zaltavia.module_pet.Pet_ConfirmOrderActivity
import com.zaltavia.module_pet.Pet_DetailsActivity
import com.zaltavia.module_pet.SKin4_Pet_Food_DetailActivity
import com.zaltavia.module_pet.data.Pet_HomeNewData
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PetFoodTest {

    /** From the start: the pet food tab, then the food whose picture has id. */
    private fun foodDetail(id: Int): SKin4_Pet_Food_DetailActivity {
        val start = launch()
        start.click(R.id.tab_food)
        // The cat foods sit in the cat list, which the toggle test shows is visible only after its
        // title is clicked.
        if (id in listOf(R.id.iv_cat1, R.id.iv_cat2, R.id.iv_cat3)) start.click(R.id.ll_cat_title)
        start.click(id)
        return next()
    }

    private fun confirmOrder(): Pet_ConfirmOrderActivity {
        // Any food will do: the order only needs a food handed on from a detail.
        foodDetail(R.id.iv_dog2).click(R.id.btn_buy)
        return next()
    }

    @Test
    fun foodTitlesToggleAndEachFoodOpensItsDetail() {
        val start = launch()
        start.click(R.id.tab_food)
        // The tab opens with the dog list shown and the cat list hidden.
        assertTrue(start.shown(R.id.ll_dog) && !start.shown(R.id.ll_cat))
        start.click(R.id.ll_cat_title)
        assertTrue(start.shown(R.id.ll_cat) && !start.shown(R.id.ll_dog) && start.shown(R.id.iv_cat))
        listOf(R.id.iv_cat1, R.id.iv_cat2, R.id.iv_cat3).forEachIndexed { index, food ->
            start.click(food)
            // The cat foods send "1" to "3" under obj in list order; the detail screen turns "2"
            // into the second entry of foods.json.
            assertEquals("${index + 1}", nextIntent().getStringExtra("obj"))
        }
        start.click(R.id.ll_dog_title)
        assertTrue(start.shown(R.id.ll_dog) && !start.shown(R.id.ll_cat) && !start.shown(R.id.iv_cat))
        start.click(R.id.iv_dog3)
        assertEquals(SKin4_Pet_Food_DetailActivity::class.java.name, nextIntent().component!!.className)
    }

    @Test
    fun foodDetailShowsTheFoodAndBuyOpensTheOrder() {
        val detail = foodDetail(R.id.iv_cat2)
        assertTrue(detail.text(R.id.tv_title).isNotEmpty())
        detail.click(R.id.btn_buy)
        val order = next<Pet_ConfirmOrderActivity>()
        // Order and detail read the one food object passed in the intent, so title, price and
        // description match.
        assertEquals(detail.text(R.id.tv_title), order.text(R.id.item_title))
        assertEquals(detail.text(R.id.tv_price), order.text(R.id.tv_price))
        assertEquals(detail.text(R.id.tv_desc), order.text(R.id.item_desc))
    }

    @Test
    fun addedAddressFillsTheOrderAndPayingReportsNoStock() {
        val order = confirmOrder()
        order.click(R.id.btn_add_addess)
        val request = shadowOf(order).nextStartedActivityForResult
        val address = open<Pet_AddAddressActivity>(request.intent)
        // Saving joins the fields into name-13800000000-address, with the phone's hyphens dropped.
        // The address keeps its own hyphen, which the next asserts expect to survive.
        mapOf(R.id.et_name to "王五", R.id.et_phone to "138-0000-0000", R.id.et_address to "长安街1号3-201").forEach { (id, value) ->
            address.findViewById<EditText>(id).setText(value)
        }
        address.click(R.id.btn_save)
        assertTrue(address.isFinishing)
        // The test passes the saved result code and intent back to the order screen itself.
        shadowOf(order).receiveResult(request.intent, shadowOf(address).resultCode, shadowOf(address).resultIntent)
        val fields = listOf(R.id.tv_name, R.id.tv_phone, R.id.tv_address)
        assertEquals(listOf("王五", "13800000000", "长安街1号3-201"), fields.map { order.text(it) })
        assertTrue(order.shown(R.id.address_info) && !order.shown(R.id.btn_add_addess))
        // A value with no hyphen fills only the name and leaves phone and address empty.
        shadowOf(order).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("value", "赵六"))
        assertEquals(listOf("赵六", "", ""), fields.map { order.text(it) })
        order.click(R.id.btn_pay)
        assertEquals("库存不足无法购买！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun comingBackWithoutAnAddressLeavesTheOrder() {
        val order = confirmOrder()
        order.click(R.id.btn_add_addess)
        val request = shadowOf(order).nextStartedActivityForResult
        // A canceled result with no intent leaves the add-address button shown and the address
        // block hidden.
        shadowOf(order).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertTrue(order.shown(R.id.btn_add_addess) && !order.shown(R.id.address_info))
    }

    @Test
    fun petDetailsShowsFirstAttachmentAndHtmlContent() {
        // The details screen takes the article whole, as a Serializable obj extra.
        val details = { data: Pet_HomeNewData ->
            val intent = Intent(RuntimeEnvironment.getApplication(), Pet_DetailsActivity::class.java).putExtra("obj", data)
            open<Pet_DetailsActivity>(intent)
        }
        val withPicture = details(Pet_HomeNewData("猫", arrayListOf("a.png", "b.png"), "<p>爱<b>干净</b></p>"))
        assertTrue(withPicture.shown(R.id.img_title))
        // The HTML tags are dropped and only their text is shown.
        assertEquals("爱干净", withPicture.text(R.id.tv_content).trim())
        // With no attachment, the title picture is hidden.
        assertFalse(details(Pet_HomeNewData("狗", arrayListOf(), null)).shown(R.id.img_title))
    }
}
