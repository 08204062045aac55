package com.welritor.api.model

import java.io.Serializable

/**
 * One entry of the report upload list; type "0" is the add-image tile, otherwise filePath holds
 * the picked image's URI. Returned to the caller inside a Serializable extra.
 */
class UploadPrescriptionModel(var type: String, var filePath: String) : Serializable
