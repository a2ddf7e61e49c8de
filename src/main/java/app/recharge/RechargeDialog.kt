package app.recharge

/** The pay dialog of a recharge page: the pay-method sheet. */
typealias RechargeDialog = dialogs.CameraPreviewFragment
