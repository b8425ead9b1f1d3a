/*
 * An open Realm model class that declares no fields of its own.
 */
package com.dalnobex.event.networking.response.syncresponse.lectures

import io.realm.RealmObject

open class RMLecture : RealmObject()
