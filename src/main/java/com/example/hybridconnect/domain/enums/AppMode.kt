/*
 * Lists the modes the app can run in; nothing here chooses between them.
 */
package com.example.hybridconnect.domain.enums

enum class AppMode   {
    PRODUCTION,
    TESTING,
    DEVELOPMENT,
}
