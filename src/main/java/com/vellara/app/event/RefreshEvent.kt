package com.vellara.app.event

/**
 * Posted when the server answers with an account code: the session has to be renewed.
 * Carries no data.
 */
class RefreshEvent
