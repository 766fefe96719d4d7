/*
 * At process start, stores the context that the util objects read and registers nine screens under
 * their path strings, so RouterHelper can start them by path. A caller must use each path exactly
 * as written here. Some paths differ from their class names: "/moduleCore_Pet/Pet_CanDo" starts
 * Pet_CanDoActivity.
 */
package com.zaltavia.app

import android.app.Application
import app.base.lib.common.router.RouterHelper
import com.zaltavia.module_caipu.MainListActivity
import com.zaltavia.module_pet.Pet_CanDoActivity
import com.zaltavia.module_pet.Pet_CanEatActivity
import com.zaltavia.module_pet.Pet_CompareActivity
import com.zaltavia.module_pet.Pet_CwbkActivity
import com.zaltavia.module_pet.Pet_DetailsActivity
import com.zaltavia.module_pet.Pet_NameActivity
import com.zaltavia.module_pet.SKin4_Pet_DetailActivity
import com.zaltavia.module_pet.SKin4_Pet_Food_DetailActivity
import com.zaltavia.utils.Utils

/**
 * Gives the utils the application context and fills the route table, each path as its
 * activity's route annotation gives it.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Must run before anything reads Utils.context: it is a lateinit, so an earlier read
        // throws.
        Utils.init(this)
        // putAll adds to the shared table, and a path already present is mapped to the class given
        // here.
        RouterHelper.routes.putAll(
            mapOf(
                "/moduleCaipu/MainListActivity" to MainListActivity::class.java,
                "/moduleCore_Pet/Pet_CanDo" to Pet_CanDoActivity::class.java,
                "/moduleCore_Pet/Pet_CanEat" to Pet_CanEatActivity::class.java,
                "/moduleCore_Pet/PetCompareActivity" to Pet_CompareActivity::class.java,
                "/moduleCore_Pet/PetCwbkActivity" to Pet_CwbkActivity::class.java,
                "/moduleCore_Pet/PetDetailsActivity" to Pet_DetailsActivity::class.java,
                "/moduleCore_Pet/PetNameActivity" to Pet_NameActivity::class.java,
                "/moduleCore_Pet/SKin4_Pet_DetailActivity" to SKin4_Pet_DetailActivity::class.java,
                "/moduleCore_Pet/SKin4_Pet_Food_DetailActivity" to SKin4_Pet_Food_DetailActivity::class.java
            )
        )
    }
}
