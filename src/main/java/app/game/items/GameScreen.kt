/*
 * Shows a horizontal pager the user cannot swipe, with one page per item set from
 * ItemSetRegistry.buildSets(). Each page has a header image with the set's title and page dots,
 * above a scrolling list of tappable items. Tapping an item stores its index in
 * gameViewModel.answers under the page number and raises a per-page flag. A LaunchedEffect driven
 * by that flag calls optional callbacks for certain target pages, then animates to the next page.
 * Since swiping is disabled, a selection is the only way the page changes.
 */
package app.game.items

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.LifecycleOwner
import app.game.viewmodel.GameViewModel
import com.garvetro.hayvansin.R

/**
 * gameViewModel.answers must already hold a value before any item is tapped. onFirst and onSecond
 * may be null and are then skipped.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Game(
    context: Context = LocalContext.current,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    gameViewModel: GameViewModel,
    pageSpacing: Float,
    onFirst: (() -> Unit)? = null,
    onSecond: (() -> Unit)? = null
) {
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    // Each element supplies one page: first is the title string resource, second the item name
    // resources and third the matching images. The list's size also sets the page count.
    val itemSets = ItemSetRegistry.buildSets()

    // The pager starts on page 0 with no offset, and its page count comes from the lambda on each
    // read.
    val pagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) { itemSets.size }

    // userScrollEnabled = false blocks swipes, so pages only change through animateScrollToPage in
    // the effect below.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Cyan),
        userScrollEnabled = false
    ) { page ->
        val title = stringResource(itemSets[page].first)
        // Each page keeps its own flag, so a selection on one page does not trigger the effect on
        // another.
        var cardChosen by remember { mutableStateOf(false) }

        // A selection on this page moves the pager on to the next one
        if (cardChosen) {
            // cardChosen is cleared only after the scroll, so a single selection leads to only one
            // advance and the effect is not cancelled before it.
            LaunchedEffect(cardChosen) {
                // Reaching these pages notifies the caller
                when (page + 1) {
                    // Both callbacks run before the scroll starts. For example, a selection on
                    // page index 6 gives page + 1 == 7 and calls onFirst, and one on index 7 calls
                    // onSecond.
                    7 -> onFirst?.invoke()
                    8 -> onSecond?.invoke()
                }
                pagerState.animateScrollToPage(page + 1)
                // Clearing the flag removes the effect from composition once its work is done, so
                // a later selection can launch a fresh one.
                cardChosen = false
            }
        }

        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (backgroundRef, titleRef, indicatorRef, listRef) = createRefs()

            LazyColumn(
                modifier = Modifier.constrainAs(listRef) {
                    // The negative margin pulls the list 32dp up under the header's rounded
                    // bottom. With 40dp of vertical content padding, the first item starts 8dp
                    // below the header's bottom edge (40 − 32).
                    top.linkTo(backgroundRef.bottom, margin = (-32).dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints sizes the list to the space between its links, from just
                    // under the header to the parent's bottom.
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                },
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 40.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                val names = itemSets[page].second
                // names and images share an index, so images needs at least names.size entries or
                // images[index] goes out of range.
                val images = itemSets[page].third
                // There is one row per name, and colours alternate: even indices are red and odd
                // indices use the other colour.
                items(names.size) { index ->
                    GameItem(
                        Modifier,
                        stringResource(names[index]),
                        images[index],
                        if (index % 2 == 0) Color.Red else Color(0xFFEC407A)
                    ) {
                        // The !! throws if answers has no value yet. Setting cardChosen after the
                        // write makes the advance follow a recorded answer.
                        gameViewModel.answers.value!![page] = index
                        cardChosen = true
                    }
                }
            }

            // The header has no constraints, so it sits at the parent's top-left and takes 20% of
            // the height. It is composed after the list, so it draws over the list's overlapping
            // top.
            Image(
                painter = painterResource(R.drawable.background),
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(backgroundRef) {}
                    .fillMaxWidth()
                    .fillMaxHeight(0.2f)
                    .clip(RoundedCornerShape(bottomEndPercent = 50, bottomStartPercent = 50)),
                contentScale = ContentScale.Crop
            )

            // The dots are centred horizontally on the header but have no vertical link, so they
            // sit at the top with 16dp padding.
            Row(
                modifier = Modifier
                    .constrainAs(indicatorRef) {
                        start.linkTo(backgroundRef.start)
                        end.linkTo(backgroundRef.end)
                    }
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                for (index in 0 until itemSets.size) {
                    // Reading pagerState.currentPage makes the dots recompose as the pager moves,
                    // so the current page is grey and the others white.
                    val color = if (pagerState.currentPage == index) Color.Gray else Color.White
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .background(color)
                            .size(10.dp)
                    )
                }
            }

            // The title is composed last and centred on all four header edges, so it draws above
            // both the image and the dots.
            Text(
                text = title,
                modifier = Modifier
                    .constrainAs(titleRef) {
                        start.linkTo(backgroundRef.start)
                        end.linkTo(backgroundRef.end)
                        top.linkTo(backgroundRef.top)
                        bottom.linkTo(backgroundRef.bottom)
                    }
                    .padding(horizontal = 8.dp),
                color = Color.Cyan,
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontStyle = MaterialTheme.typography.labelMedium.fontStyle,
                    shadow = Shadow(color = Color.Black, blurRadius = 15f)
                )
            )
        }
    }
}
